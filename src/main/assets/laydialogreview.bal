[
 {"name": "pdialog", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"},
 {"name": "lbgostando1", "type": "Label", "parent": "pdialog", "left": 10, "top": 10, "width": 260, "height": 40, "textColor": "#FF202020", "textSize": 16, "gravity": "CENTER"},
 {"name": "asratingbar1", "type": "asratingbar", "parent": "pdialog", "left": 40, "top": 55, "width": 200, "height": 40},
 {"name": "lbfeedback", "type": "Label", "parent": "pdialog", "left": 10, "top": 100, "width": 260, "height": 60, "textColor": "#FF505050", "textSize": 13, "gravity": "CENTER"},
 {"name": "btndepois", "type": "Button", "parent": "pdialog", "left": 10, "top": 170, "width": 125, "height": 44},
 {"name": "btnavaliar", "type": "Button", "parent": "pdialog", "left": 145, "top": 170, "width": 125, "height": 44}
]
