<%@ taglib uri="http://jakarta.apache.org/struts/tags-bean" prefix="bean" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-logic" prefix="logic" %>
<html>
<head><title>Employees</title></head>
<body>
<form method="post" action="dataViewUpdate.do">
<input type="hidden" name="startIndex" value="<bean:write name="recordManager" property="row"/>">
<table border="1">
<tr><th>Id</th><th>First name</th><th>Last name</th><th>Address line 1</th><th>Address line 2</th><th>City</th></tr>
<logic:iterate id="employee" name="recordManager" property="page" indexId="i">
<tr>
<td><bean:write name="employee" property="id"/></td>
<td><input type="text" name="firstName_<bean:write name="i"/>" value="<bean:write name="employee" property="firstName"/>"></td>
<td><input type="text" name="lastName_<bean:write name="i"/>" value="<bean:write name="employee" property="lastName"/>"></td>
<td><bean:write name="employee" property="address1"/></td>
<td><bean:write name="employee" property="address2"/></td>
<td><bean:write name="employee" property="city"/></td>
</tr>
</logic:iterate>
</table>
<input type="submit" name="First" value="First">
<input type="submit" name="Previous" value="Previous">
<input type="submit" name="Next" value="Next">
<input type="submit" name="Last" value="Last">
</form>
</body>
</html>
