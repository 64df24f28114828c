[
 {"name": "pcategoria", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": 150},
 {"name": "btnfecharcat", "type": "Button", "parent": "pcategoria", "left": 5, "top": 5, "width": 44, "height": 44, "text": "X"},
 {"name": "lbtitulochip", "type": "Label", "parent": "pcategoria", "left": 55, "top": 5, "width": 195, "height": 44, "textColor": "#FF303030", "textSize": 20, "gravity": "CENTER", "typeface": "DEFAULT_BOLD"},
 {"name": "ivlogo1", "type": "ImageView", "parent": "pcategoria", "left": 260, "top": 2, "width": 50, "height": 50},
 {"name": "pperiodotopo", "type": "Panel", "parent": "pcategoria", "left": 10, "top": 58, "width": 300, "height": 36},
 {"name": "assegmentedtab3", "type": "assegmentedtab", "parent": "pperiodotopo", "left": 0, "top": 0, "width": 300, "height": 36, "color": "#FF78909C", "textColor": "#FFFFFFFF", "textSize": 15},
 {"name": "btngerar", "type": "Button", "parent": "pcategoria", "left": 60, "top": 102, "width": 200, "height": 42, "text": "Gerar Texto", "textColor": "#FFFFFFFF", "textSize": 16, "color": "#FF1565C0"},
 {"name": "clvlista", "type": "b4a.example3.customlistview", "left": 0, "top": 155, "width": "100%", "height": 250, "textColor": "#FF323232", "textSize": 16},
 {"name": "b4xloadingindicator1", "type": "b4xloadingindicator", "left": 135, "top": 260, "width": 50, "height": 50},
 {"name": "ppremiado", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFAFAFA", "visible": false},
 {"name": "btnfecharpremiado", "type": "Button", "parent": "ppremiado", "left": 270, "top": 5, "width": 44, "height": 44, "text": "X"},
 {"name": "ivpremiado", "type": "ImageView", "parent": "ppremiado", "left": 10, "top": 5, "width": 55, "height": 55},
 {"name": "lbtitulopremiado", "type": "Label", "parent": "ppremiado", "left": 70, "top": 5, "width": 195, "height": 55, "textColor": "#FF303030", "textSize": 20, "gravity": "CENTER", "typeface": "DEFAULT_BOLD"},
 {"name": "asvppremiado", "type": "asviewpager", "parent": "ppremiado", "left": 10, "top": 68, "width": 300, "height": 100},
 {"name": "apbpremiado", "type": "anotherprogressbar", "parent": "ppremiado", "left": 10, "top": 176, "width": 300, "height": 8, "props": {"Value": 100}},
 {"name": "lbinfopremiado", "type": "Label", "parent": "ppremiado", "left": 10, "top": 190, "width": 300, "height": 150, "textColor": "#FF303030", "textSize": 15},
 {"name": "btnacessarpremiado", "type": "Button", "parent": "ppremiado", "left": 60, "top": 348, "width": 200, "height": 45, "textColor": "#FFFFFFFF", "textSize": 17}
]
