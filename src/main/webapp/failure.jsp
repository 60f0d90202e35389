<html>
<head><title>Employees</title></head>
<body>
<p>The employees could not be loaded.</p>
</body>
</html>
