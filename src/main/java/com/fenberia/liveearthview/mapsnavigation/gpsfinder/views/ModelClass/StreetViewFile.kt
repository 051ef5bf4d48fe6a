package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

/** The 360° picture of a place, named after it: "Sahara Desert" is "Sahara_Desert.jpg". */
fun streetViewFile(name: String) = name.trim().replace(Regex("[^A-Za-z0-9]+"), "_") + ".jpg"
