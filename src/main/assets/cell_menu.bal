[
 {"name": "pmenu", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%"},
 {"name": "lbnotificacao", "type": "Label", "parent": "pmenu", "left": 10, "top": 0, "width": 200, "height": 50, "textColor": "#FF303030", "textSize": 15, "gravity": "LEFT|CENTER_VERTICAL"},
 {"name": "swnot", "type": "b4xswitchas", "parent": "pmenu", "left": 220, "top": 10, "width": 50, "height": 30, "visible": false},
 {"name": "psepara", "type": "Panel", "parent": "pmenu", "left": 0, "top": 49, "width": "100%", "height": 1, "color": "#FFBDBDBD", "visible": false}
]
