/*
 * Callback that branches on its String. For exactly "OK" it calls Xiaomi_Batarya_Izni when
 * gTools.ifXiaomi() is true, and Normal_Batarya_Izni otherwise. Any other value calls
 * Uygulama_Uzerinde.
 */
package com.cyleren.vaktisalat.namaz

import com.cyleren.vaktisalat.tools.gTools

@Suppress("CanBeParameter")
internal class NormalBataryaIzniCallback(private val ananamaz: Ananamaz) : (String) -> Unit {
    override fun invoke(it: String) {
        if(it=="OK"){
            if(gTools.ifXiaomi())
                ananamaz.Xiaomi_Batarya_Izni()
            else
                ananamaz.Normal_Batarya_Izni()
        }else
            ananamaz.Uygulama_Uzerinde()
    }
}
