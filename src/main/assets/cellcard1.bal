[
 {"name": "pnlcard", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%"},
 {"name": "ivcard", "type": "ImageView", "parent": "pnlcard", "left": 0, "top": 0, "width": "100%", "height": "100%"},
 {"name": "lbcardmsg", "type": "Label", "parent": "pnlcard", "left": 4, "top": 4, "width": 112, "height": 90, "textColor": "#FFFFFFFF", "textSize": 10},
 {"name": "lblcard", "type": "Label", "parent": "pnlcard", "left": 0, "top": 100, "width": 120, "height": 20, "textSize": 11}
]
