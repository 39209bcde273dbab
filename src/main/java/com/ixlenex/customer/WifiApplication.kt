package com.ixlenex.customer

/** The wifi part's name for the app's Application class. */
typealias WifiApplication = com.privara.customer.PrivaRaApplication
