[
 {"name": "pbackground", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFF3E0"},
 {"name": "pnlab", "type": "Panel", "left": 0, "top": 0, "width": "100%", "height": 50, "color": "#FFF57C00"},
 {"name": "btnhome", "type": "ImageView", "parent": "pnlab", "left": 5, "top": 5, "width": 40, "height": 40},
 {"name": "lbsaudacao", "type": "Label", "parent": "pnlab", "left": 60, "top": 0, "width": 200, "height": 50, "textColor": "#FFFFFFFF", "textSize": 22, "gravity": "CENTER"},
 {"name": "pmain", "type": "Panel", "left": 0, "top": 50, "width": "100%", "height": 420},
 {"name": "pager", "type": "de.amberhome.viewpager.AHViewPager", "parent": "pmain", "left": 0, "top": 0, "width": "100%", "height": "100%"},
 {"name": "pnllogo1", "type": "Panel", "left": 250, "top": 10, "width": 60, "height": 60},
 {"name": "ivlogo", "type": "ImageView", "parent": "pnllogo1", "left": 0, "top": 0, "width": 60, "height": 60}
]
