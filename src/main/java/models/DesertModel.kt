package models

typealias DesertModel = com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExDeserts
