package com.syrorio.summit01;

/**
 * Interface to hold JNDI resource names.
 */
public interface JNDINames {
  
  /**
   * Looked up in the component environment; the deployment must bind jdbc/Employees to a
   * DataSource.
   */
  String EMPLOYEES_DATASOURCE = "java:comp/env/jdbc/Employees";
  
}
