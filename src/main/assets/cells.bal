[
 {"name": "pcell1", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%"},
 {"name": "ivcell1", "type": "ImageView", "parent": "pcell1", "left": 2, "top": 2, "width": 96, "height": 96}
]
