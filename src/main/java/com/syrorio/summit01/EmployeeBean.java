/*
 * Holds one employee's id, names, address lines and city as strings that start out empty. Each
 * setter compares the old and new value, treating null as empty, and fires a property change
 * before storing the new value, so listeners receive both. IndexedArrayList registers itself
 * through addPropertyChangeListener and records any bean that fires as updated.
 */
package com.syrorio.summit01;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * EmployeeBean encapsulates information about one employee.
 */
public class EmployeeBean {
  
  private String id = "";
  private String firstName = "";
  private String lastName = "";
  private String address1 = "";
  private String address2 = "";
  private String city = "";
  private String region = "";

  /**
   * IndexedArrayList.addBean finds addPropertyChangeListener by introspection and registers the
   * list here, so every real change marks the bean for updateChanges.
   */
  private PropertyChangeSupport changeSupport = 
    new PropertyChangeSupport(this);
  
  
  public EmployeeBean(String id) {
    this();
    this.id = id;
  }

  public EmployeeBean() {
  }
  
  
  public String getId() {
    return this.id;
  }
  
  public void setFirstName(String firstName) {
    // Replacing an empty first name with null fires nothing, because equal maps null to empty, yet
    // the field still becomes null.
    if(!equal(this.firstName, firstName))
      changeSupport.firePropertyChange("firstName", this.firstName, firstName);
    this.firstName = firstName;
  }
  
  public String getFirstName() {
    return firstName;
  }
  
  public void setLastName(String lastName) {
    if(!equal(this.lastName, lastName))
      changeSupport.firePropertyChange("lastName", this.lastName, lastName);
    this.lastName = lastName;
  }
  
  public String getLastName() {
    return lastName;
  }
  
  public void setAddress1(String address1) {
    if(!equal(this.address1, address1))
      changeSupport.firePropertyChange("address1", this.address1, address1);
    this.address1 = address1;
  }
  
  public String getAddress1() {
    return address1;
  }
  
  public void setAddress2(String address2) {
    if(!equal(this.address2, address2))
      changeSupport.firePropertyChange("address2", this.address2, address2);
    this.address2 = address2;
  }
  
  public String getAddress2() {
    // address2 can be null when loadAll reads a null column; this getter alone turns that into an
    // empty string.
    if(address2 == null) { return ""; }
    return address2;
  }
  
  public void setCity(String city) {
    if(!equal(this.city, city))
      changeSupport.firePropertyChange("city", this.city, city);
    this.city = city;
  }
  
  public String getCity() {
    return city;
  }
  
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(listener);
  }

  
  private boolean equal(String s1, String s2) {
    if(s1 == null) { s1 = ""; }
    if(s2 == null) { s2 = ""; }
    if(s1.equals(s2)) {
      return true;
    } else {
      return false;
    }
  }
}
