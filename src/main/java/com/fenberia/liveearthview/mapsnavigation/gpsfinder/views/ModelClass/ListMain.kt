package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

/** One tile of the older famous-airports screen: its picture. */
class ListMain(val drawable: Int)
