package com.syrorio.summit01;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Class to hold a collection of employee data beans.
 */
public class EmployeeRecordManagerBean 
extends IndexedArrayList
implements JNDINames {
   
  /**
   * Number of beans getPage returns; zero with the no-argument constructor.
   */
  private int pageSize;
  
  
  public EmployeeRecordManagerBean() {
  }

  
  public EmployeeRecordManagerBean(int pageSize) {
    this();
    this.pageSize = pageSize;
  }
  
  
  /**
   * Get a database connection using a DataSource from the JNDI namespace. 
   */
  private Connection getConnection() {
    try {
      InitialContext ctx = new InitialContext();
      DataSource ds =
         (DataSource) ctx.lookup(EMPLOYEES_DATASOURCE);
      return ds.getConnection();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }


  /**
   * Load data for all employees.
   * @throws SQLException
   */
  public void loadAll()
    throws SQLException {
    // Ordering by last name fixes the row indexes used for paging.
    String sql = "SELECT * FROM employees ORDER BY employees.lastName";
  
    Connection con = getConnection();
    Statement stmt = con.createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    
    // Setters run before addBean registers the listener, so loaded values are not recorded as
    // changes. Rows are appended to any already held.
    while(rs.next()) {
      String id = rs.getString("employeeId");
      EmployeeBean bean = new EmployeeBean(id);
      bean.setFirstName(rs.getString("firstName"));
      bean.setLastName(rs.getString("lastName"));
      bean.setAddress1(rs.getString("addressLine1"));
      bean.setAddress2(rs.getString("addressLine2"));
      bean.setCity(rs.getString("city"));
      addBean(bean);
    }
    stmt.close();
    con.close();
  }
  
  
  /**
   * Get the current EmployeeBean in the list.
   * @return EmployeeBean that represents the selected item.
   */
  public EmployeeBean getBean() {
    return (EmployeeBean) currentBean();
  }
  
  
  /**
   * Report the beans that have changed and clear the change list.
   */
  public void updateChanges() {
    // Changed beans are only printed by id. The map is then replaced, so later edits start from an
    // empty set.
    Iterator it = updates.keySet().iterator();
    while(it.hasNext()){
      EmployeeBean bean = (EmployeeBean) it.next();
      System.out.println("Saving employee " + bean.getId());
    }
    updates = new HashMap();
  }

  public Collection getPage() {
    LinkedList list = new LinkedList();
    
    // Up to pageSize beans from the current row, fewer near the end: 25 rows at index 20 give 5.
    for(int i=0; i<pageSize; i++) {
      if((index + i) < beans.size() ) {
        list.add(beans.get(index + i));
      } else {
        break;
      }
    }

    return list;
  }
  
  
  public Collection getEmployees() {
    return beans;
  }
  
  
}
