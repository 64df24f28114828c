[
 {"name": "padmob", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"}
]
