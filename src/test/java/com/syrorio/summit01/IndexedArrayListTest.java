/*
 * Unit tests for row navigation in `IndexedArrayList` and for the change map of
 * `EmployeeRecordManagerBean`.
 */
package com.syrorio.summit01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class IndexedArrayListTest {

  @Test
  public void rowNavigationStopsAtBothEnds() {
    IndexedArrayList list = new IndexedArrayList();
    for (int i = 0; i < 3; i++) {
      list.addBean(new EmployeeBean("E" + i));
    }
    // With three rows, moves before row 0 or past row 2 return false and leave the row as it was.
    assertFalse(list.gotoPrevious());
    assertFalse(list.move(-1));
    assertEquals(0, list.getRow());
    assertTrue(list.move(2));
    assertFalse(list.gotoNext());
    assertFalse(list.gotoRow(3));
    assertEquals(2, list.getRow());
    assertEquals("E2", ((EmployeeBean) list.currentBean()).getId());
  }

  @Test
  public void onlyRealChangesAreMarkedUntilUpdated() {
    EmployeeRecordManagerBean list = new EmployeeRecordManagerBean(10);
    EmployeeBean bean = new EmployeeBean("E1");
    bean.setFirstName("Emma");
    list.addBean(bean);
    // Setting the same first name again and a null last name are expected to leave `updates`
    // empty.
    bean.setFirstName("Emma");
    bean.setLastName(null);
    assertTrue(list.updates.isEmpty());
    bean.setLastName("Adams");
    assertEquals(Collections.singleton(bean), list.updates.keySet());
    // `updateChanges` is expected to clear every marked bean.
    list.updateChanges();
    assertTrue(list.updates.isEmpty());
  }
}
