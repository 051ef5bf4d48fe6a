package model

typealias AirportModel = com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExModelAirPort
