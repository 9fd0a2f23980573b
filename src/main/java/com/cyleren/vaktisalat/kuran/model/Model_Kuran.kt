/*
 * An immutable holder of one Int, syf, defaulting to 0 and compared by identity.
 */
package com.cyleren.vaktisalat.kuran.model

class Model_Kuran (val syf: Int = 0)
