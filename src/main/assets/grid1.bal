[
 {"name": "pnlqtd", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": 30},
 {"name": "lbqtd", "type": "Label", "parent": "pnlqtd", "left": 10, "top": 0, "width": 200, "height": 30, "textSize": 13},
 {"name": "ivestreias", "type": "ImageView", "parent": "pnlqtd", "left": 280, "top": 0, "width": 30, "height": 30},
 {"name": "pnlgrid", "type": "Panel", "left": 0, "top": 30, "width": "100%", "height": 330},
 {"name": "pnlbtngaleria", "type": "Panel", "left": 0, "top": 360, "width": "100%", "height": 50},
 {"name": "btnimgonline", "type": "Button", "parent": "pnlbtngaleria", "left": 10, "top": 5, "width": 140, "height": 40, "text": "Online"},
 {"name": "btnimggaleria", "type": "Button", "parent": "pnlbtngaleria", "left": 170, "top": 5, "width": 140, "height": 40, "text": "Galeria"}
]
