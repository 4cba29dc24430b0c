[
{"type": "TextView", "name": "AboutLabel", "left": 16, "top": 16, "width": 288, "height": 200, "text": "Finds the height of the liquid in a horizontal cylindrical tank from its diameter, its length and the volume of liquid in it, for flat, ASME F&D/dished, elliptical or hemispherical heads, with the length in mm or inch and the volume in one of several units. The result is shown to three decimals."}
]
