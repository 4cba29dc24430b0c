[
{"type": "Spinner", "name": "SelectUnitsSpinner", "left": 8, "top": 4, "width": 148, "height": 44},
{"type": "Spinner", "name": "VesselTypeSpinner", "left": 164, "top": 4, "width": 148, "height": 44},
{"type": "EditText", "name": "DEditText", "left": 8, "top": 52, "width": 220, "height": 44, "hint": "Diameter"},
{"type": "TextView", "name": "DUnit", "left": 236, "top": 52, "width": 76, "height": 44},
{"type": "EditText", "name": "LEditText", "left": 8, "top": 100, "width": 220, "height": 44, "hint": "Length"},
{"type": "TextView", "name": "LUnit", "left": 236, "top": 100, "width": 76, "height": 44},
{"type": "EditText", "name": "VEditText", "left": 8, "top": 148, "width": 148, "height": 44, "hint": "Liquid volume"},
{"type": "Spinner", "name": "NewUnitSpinner", "left": 164, "top": 148, "width": 148, "height": 44},
{"type": "TextView", "name": "HLabel", "left": 8, "top": 196, "width": 220, "height": 40, "hint": "Liquid height"},
{"type": "TextView", "name": "VUnit", "left": 236, "top": 196, "width": 76, "height": 40},
{"type": "Button", "name": "CalculateButton", "left": 8, "top": 240, "width": 148, "height": 48, "text": "Calculate"},
{"type": "Button", "name": "ClearButton", "left": 164, "top": 240, "width": 148, "height": 48, "text": "Clear"},
{"type": "Button", "name": "AButton", "left": 8, "top": 292, "width": 100, "height": 48, "text": "About"},
{"type": "Button", "name": "ExitButton", "left": 112, "top": 292, "width": 100, "height": 48, "text": "Exit"},
{"type": "ImageView", "name": "ImageView1", "left": 240, "top": 292, "width": 48, "height": 48, "image": "imageview1.png"},
{"type": "TextView", "name": "EngineeringArticlesLabel", "left": 8, "top": 344, "width": 304, "height": 24, "text": "Engineering articles"},
{"type": "anywheresoftware.b4a.BALayout", "name": "pnlAd", "left": 0, "top": 372, "width": 320, "height": 50}
]
