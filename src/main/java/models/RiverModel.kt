package models

typealias RiverModel = com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExRivers
