[
 {"name": "clvmenu", "type": "b4a.example3.customlistview", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"}
]
