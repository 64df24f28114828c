[
 {"name": "pnlab", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": 56, "color": "#FF3F51B5"},
 {"name": "scvtest", "type": "ScrollView", "left": 0, "top": 56, "width": "100%", "height": 420, "innerHeight": 1010, "color": "#FFFFFFFF"},
 {"name": "ppremium", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#F0FFF3E0", "visible": false},
 {"name": "lbtitulopremium", "type": "Label", "parent": "ppremium", "left": 10, "top": 20, "width": 300, "height": 40, "textColor": "#FFB00020", "textSize": 22, "gravity": "CENTER", "typeface": "DEFAULT_BOLD"},
 {"name": "lbinfopremium", "type": "Label", "parent": "ppremium", "left": 10, "top": 70, "width": 300, "height": 260, "textColor": "#FF202020", "textSize": 16, "gravity": "CENTER_HORIZONTAL"},
 {"name": "btnacessarpremium", "type": "Button", "parent": "ppremium", "left": 20, "top": 340, "width": 280, "height": 50, "color": "#FF2E7D32", "textColor": "#FFFFFFFF", "textSize": 16},
 {"name": "btncancelarpremium", "type": "Button", "parent": "ppremium", "left": 20, "top": 400, "width": 280, "height": 44, "color": "#FFBDBDBD", "textColor": "#FF202020", "textSize": 14}
]
