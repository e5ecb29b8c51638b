/*
 * Holds file-level state: a nullable view binding with a non-null getter, promo and location JSON
 * arrays, and the chosen category button and id.
 */
package com.meldaro.payeasystore.ui.shop

import android.widget.Button

import com.meldaro.payeasystore.databinding.FragmentFilterSlideBinding

import org.json.JSONArray

private var _binding: FragmentFilterSlideBinding? = null

private val binding get() = _binding!!

private var promos = JSONArray()
private var locations = JSONArray()

private var categoryButton: Button? = null
private var categoryId = ""
