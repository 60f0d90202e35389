/*
 * Builds an EmployeeRecordManagerBean with DataViewUpdateAction.PAGE_SIZE rows per page, loads
 * every employee into it and stores it in the session under "recordManager", where
 * DataViewUpdateAction later reuses it. A SQLException forwards to "failure"; otherwise the action
 * forwards to "success".
 */
package com.syrorio.summit01;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action class to create and add data view session object.
 */
public class DataViewInitAction extends Action {

  public DataViewInitAction() {
    System.out.println("EmployeeDataViewAction created");
  }
  
  
  public ActionForward perform(ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response)
      throws ServletException, IOException {

    HttpSession session = request.getSession(true);

    try {
      EmployeeRecordManagerBean recordManager = 
        new EmployeeRecordManagerBean(DataViewUpdateAction.PAGE_SIZE);
      // The bean is stored only after loadAll returns, so a failed load leaves any earlier session
      // manager in place.
      recordManager.loadAll();
      session.setAttribute("recordManager", recordManager);
    } catch (SQLException sql) {
      sql.printStackTrace();
      return mapping.findForward("failure");
    }
    return mapping.findForward("success");
  }
  
}
