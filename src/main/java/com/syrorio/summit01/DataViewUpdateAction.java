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
    String strIndex = request.getParameter("startIndex");
    int start_index = Integer.parseInt(strIndex);
    
    recordManager.gotoRow(start_index);
    for(int i = 0; i < PAGE_SIZE; i++) {
      String firstName_x = request.getParameter("firstName_" + i);
      String lastName_x = request.getParameter("lastName_" + i);
      
      EmployeeBean bean = recordManager.getBean();
      bean.setFirstName(firstName_x);
      bean.setLastName(lastName_x);
      boolean success = recordManager.gotoNext();
      if(!success) {
        break;
      }
    }
    recordManager.updateChanges();
    
    recordManager.gotoRow(start_index);
    
    //check to see if any page navigation buttons were clicked
    if(request.getParameter("Next") != null) {
      boolean success = recordManager.move(PAGE_SIZE);
      if(!success) {
        //goto the last page
        start_index = recordManager.getRows() - PAGE_SIZE;
        recordManager.gotoRow(start_index);
      }
    } else if(request.getParameter("Previous") != null) {
      boolean success = recordManager.move(- PAGE_SIZE);
      if(!success) {
        recordManager.gotoFirst();
      }
    } else if(request.getParameter("Last") == null
        && request.getParameter("First") != null) {
        recordManager.gotoFirst();
    } else if(request.getParameter("Last") != null) {
      recordManager.gotoRow(recordManager.getRows() - PAGE_SIZE);
    }

    return mapping.findForward("success");
  }
  
}
