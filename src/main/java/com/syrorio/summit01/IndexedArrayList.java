package com.syrorio.summit01;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class to hold a collection of beans and allow row navigation 
 * and property change event tracking.
 */
public class IndexedArrayList 
  implements PropertyChangeListener {
  
  /**
   * List of managed beans.
   */
  protected ArrayList beans;
  
  /**
   * Keys are changed beans, compared by identity because EmployeeBean does not override equals;
   * the values are unused markers.
   */
  protected HashMap updates;
  
  /**
   * Index into the list for row navigation.
   */
  protected int index = 0;


  public IndexedArrayList() {
    beans = new ArrayList();
    updates = new HashMap();
  }
  
  
  public boolean gotoFirst() {
    index = 0;
    return true;
  }


  /**
   * Returns false and stays put at the last row or when the list is empty.
   */
  public boolean gotoNext() {
    int max = beans.size() -1 ;
    boolean success = false;
    if(index < max) {
      index++;
      success = true;
    }
    return success; 
  }

  
  public boolean gotoLast() {
    // On an empty list the index becomes -1.
    index = beans.size() - 1;
    return true;
  }
  
  
  public boolean gotoPrevious() {
    boolean success = false;
    if(index > 0) {
      index--;
      success = true;
    }
    return success;
  }
  

  /**
   * Targets outside 0 to size - 1 return false and leave the index unchanged.
   */
  public boolean gotoRow(int rowIndex) {
    if(rowIndex > beans.size() - 1) {
      return false;
    } else if(rowIndex < 0) {
      return false;
    }
    
    index = rowIndex;
    
    return true;
  }

  
  public int getRows() {
    return beans.size();
  }

  public int getRow() {
    return index;
  }

  
  /**
   * Relative jump with the bounds of gotoRow: index 5 with offset -10 fails.
   */
  public boolean move(int offset) {
    return gotoRow(index + offset);
  }
  
  
  public Object currentBean() {
    // Throws IndexOutOfBoundsException when the list is empty.
    return beans.get(index);
  }

  
  /**
   * Add a bean and register this list as its property change listener.
   * @param bean
   */
  public void addBean(Object bean) {
    // The bean stays in the list even if listener registration fails below.
    beans.add(bean);
    try {
      BeanInfo binfo = Introspector.getBeanInfo(bean.getClass());
      EventSetDescriptor[] events = binfo.getEventSetDescriptors();
  
      for(int i=0; i<events.length; i++) {
        // Introspection finds this event set from the bean's addPropertyChangeListener and
        // removePropertyChangeListener pair.
        if(events[i].getListenerType() 
          ==  PropertyChangeListener.class) {
          Method addPropertyChangeListenerMethod = 
            events[i].getAddListenerMethod();
          addPropertyChangeListenerMethod.invoke(bean, new Object[] {this});
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }    
  }
  
  
  /**
   * Record a bean as updated when it fires a property change event.
   */
  public void propertyChange(PropertyChangeEvent event) {
    Object obj = event.getSource();
    // A bean is recorded once, however many of its properties change.
    if(!updates.containsKey(obj)) {
      updates.put(obj, "true");
    }
  }
		    
}
