<jsp:forward page="/dataViewInit.do"/>
