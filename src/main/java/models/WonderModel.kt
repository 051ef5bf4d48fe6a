package models

typealias WonderModel = com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExModelWorldWonders
