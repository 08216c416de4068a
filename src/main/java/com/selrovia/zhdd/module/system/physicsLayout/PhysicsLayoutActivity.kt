/*
 * Shows the physics_layout layout in a plain AppCompatActivity, with no view model, binding or
 * logic of its own.
 */
package com.selrovia.zhdd.module.system.physicsLayout

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.selrovia.zhdd.R

class PhysicsLayoutActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         setContentView(R.layout.physics_layout)
    }
}
