[
 {"name": "pnllistatipos", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"},
 {"name": "clvtipo", "type": "customlistview2", "parent": "pnllistatipos", "left": 0, "top": 0, "width": "100%", "height": "100%"}
]
