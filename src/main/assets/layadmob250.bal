[
 {"name": "padmob2", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"},
 {"name": "lblad", "type": "Label", "parent": "padmob2", "left": 4, "top": 4, "width": 30, "height": 16, "text": "Ad", "textColor": "#FFFFFFFF", "color": "#FFFFA000", "textSize": 10, "gravity": "CENTER"},
 {"name": "picon", "type": "Panel", "parent": "padmob2", "left": 4, "top": 24, "width": 40, "height": 40},
 {"name": "lblheadline", "type": "Label", "parent": "padmob2", "left": 50, "top": 24, "width": 260, "height": 20, "textColor": "#FF202020", "textSize": 14},
 {"name": "lblbody", "type": "Label", "parent": "padmob2", "left": 50, "top": 44, "width": 260, "height": 30, "textColor": "#FF505050", "textSize": 12},
 {"name": "btaction", "type": "Button", "parent": "padmob2", "left": 210, "top": 206, "width": 100, "height": 40},
 {"name": "pmedia", "type": "Panel", "parent": "padmob2", "left": 4, "top": 76, "width": 200, "height": 170},
 {"name": "lblprice", "type": "Label", "parent": "padmob2", "left": 210, "top": 76, "width": 100, "height": 20, "textSize": 12},
 {"name": "lblstars", "type": "Label", "parent": "padmob2", "left": 210, "top": 96, "width": 100, "height": 20, "textSize": 12}
]
