/*
 * Applies a posted page of edits and moves to another page. It takes the session's record manager,
 * or builds and loads one if none exists. It copies the posted names into the beans starting at
 * startIndex and reports the changed beans. It then repositions the cursor according to the
 * navigation button that was posted.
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
 * Action to handle form post events.
 */
public class DataViewUpdateAction extends Action {
  
  public static final int PAGE_SIZE = 10;
  
  public ActionForward perform(ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response)
      throws ServletException, IOException {
    
  
    //get session and session data.
    HttpSession session = request.getSession(true);
    EmployeeRecordManagerBean recordManager;
    try {
      if(session.getAttribute("recordManager") == null) {
        recordManager = new EmployeeRecordManagerBean(PAGE_SIZE);
        recordManager.loadAll();
        session.setAttribute("recordManager", recordManager);
      } else {
        recordManager =
          (EmployeeRecordManagerBean) session.getAttribute("recordManager"); 
      }
    } catch (SQLException sq) {
      sq.printStackTrace();
      return mapping.findForward("failure");
    }
    
    //copy posted field values into the beans of the current page
    int startIndex = Integer.parseInt(request.getParameter("startIndex"));
    
    recordManager.gotoRow(startIndex);
    // Field i belongs to row startIndex + i; the loop stops when gotoNext fails at the last row,
    // so a 3-row final page reads only fields 0 to 2.
    for(int i = 0; i < PAGE_SIZE; i++) {
      EmployeeBean bean = recordManager.getBean();
      bean.setFirstName(request.getParameter("firstName_" + i));
      bean.setLastName(request.getParameter("lastName_" + i));
      if(!recordManager.gotoNext()) {
        break;
      }
    }
    // Setters fire events only for real changes, so only edited beans are reported before the
    // change list is cleared.
    recordManager.updateChanges();
    
    // The copy loop advanced the cursor, so it returns to the page start before offsets apply.
    recordManager.gotoRow(startIndex);
    
    //check to see if any page navigation buttons were clicked
    if(request.getParameter("Next") != null) {
      // With 25 rows at start 20, moving to 30 fails and the cursor goes to 15, showing rows 15 to
      // 24.
      if(!recordManager.move(PAGE_SIZE)) {
        //goto the last page
        recordManager.gotoRow(recordManager.getRows() - PAGE_SIZE);
      }
    } else if(request.getParameter("Previous") != null) {
      if(!recordManager.move(- PAGE_SIZE)) {
        recordManager.gotoFirst();
      }
    } else if(request.getParameter("Last") == null
        && request.getParameter("First") != null) {
        recordManager.gotoFirst();
    } else if(request.getParameter("Last") != null) {
      // With fewer than PAGE_SIZE rows the target is negative, gotoRow rejects it and the cursor
      // stays at startIndex.
      recordManager.gotoRow(recordManager.getRows() - PAGE_SIZE);
    }

    return mapping.findForward("success");
  }
  
}
