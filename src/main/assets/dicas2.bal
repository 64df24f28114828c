[
 {"name": "pdialogo", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"},
 {"name": "btnfechar", "type": "Button", "parent": "pdialogo", "left": 270, "top": 5, "width": 44, "height": 44, "text": "X"},
 {"name": "lbdata", "type": "Label", "parent": "pdialogo", "left": 10, "top": 10, "width": 250, "height": 30, "textColor": "#FF303030", "textSize": 16, "gravity": "LEFT|CENTER_VERTICAL"},
 {"name": "pseparatopo", "type": "Panel", "parent": "pdialogo", "left": 0, "top": 52, "width": 320, "height": 1, "color": "#FF9E9E9E"},
 {"name": "pimage", "type": "Panel", "parent": "pdialogo", "left": 10, "top": 60, "width": 300, "height": 300},
 {"name": "imgvmain", "type": "ImageView", "parent": "pimage", "left": 0, "top": 0, "width": 300, "height": 300, "image": "1002.jpg"},
 {"name": "lbtxtmensagem", "type": "Label", "parent": "pimage", "left": 6, "top": 6, "width": 288, "height": 288, "textColor": "#FF102040", "textSize": 18, "gravity": "CENTER"},
 {"name": "lbsite", "type": "Label", "parent": "pimage", "left": 150, "top": 280, "width": 145, "height": 20, "text": "Bom Dia e Cia", "textColor": "#FF102040", "textSize": 11, "gravity": "RIGHT|CENTER_VERTICAL"},
 {"name": "img1", "type": "ImageView", "parent": "pdialogo", "left": 10, "top": 60, "width": 300, "height": 300},
 {"name": "pnlbotoes", "type": "Panel", "parent": "pdialogo", "left": 60, "top": 380, "width": 200, "height": 50},
 {"name": "pbanner", "type": "Panel", "parent": "pdialogo", "left": 0, "top": 440, "width": 320, "height": 50}
]
