package com.syrorio.summit01;

/**
 * Interface to hold JDNI resources names.
 */
public interface JNDINames {
  
  String EMPLOYEES_DATASOURCE = "java:comp/env/jdbc/Employees";
  
}
