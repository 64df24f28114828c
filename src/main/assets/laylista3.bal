[
 {"name": "btnfecharcat", "type": "Button", "left": 5, "top": 5, "width": 44, "height": 44, "text": "X"},
 {"name": "lbtitulochip", "type": "Label", "left": 55, "top": 5, "width": 185, "height": 44, "textColor": "#FF303030", "textSize": 17, "gravity": "CENTER", "typeface": "DEFAULT_BOLD"},
 {"name": "btnshare", "type": "Button", "left": 245, "top": 5, "width": 70, "height": 44, "text": "Enviar", "textSize": 11},
 {"name": "as_scrollingchips2", "type": "as_scrollingchips", "left": 5, "top": 55, "width": 310, "height": 40},
 {"name": "bbcresposta", "type": "bbcodeview", "left": 10, "top": 100, "width": 300, "height": 280, "textColor": "#FF202020", "textSize": 17},
 {"name": "lb_guid", "type": "Label", "left": 10, "top": 385, "width": 300, "height": 20, "textColor": "#FF757575", "textSize": 10, "gravity": "CENTER"}
]
