/*
 * Holds the product list's current filter as observable state, starting from a default
 * ProductFilter. Callers change it only through setFilter, which builds a whole new ProductFilter
 * and publishes it to every observer of productFilter.
 */
package com.meldaro.payeasystore.ui.shop.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldaro.payeasystore.domain.entity.ProductFilter

class FilterStatusViewModel : ViewModel() {

    private val _productFilter =
        MutableLiveData<ProductFilter>(ProductFilter())
    val productFilter: LiveData<ProductFilter> = _productFilter


    /**
     * Each default is read from the current filter when the call is made, so naming only the
     * changed fields keeps the rest. For example, setFilter(priceMin = "100") keeps the category,
     * locations and other fields as they were. To clear a field, pass "" or emptyList()
     * explicitly. Assigning .value below must happen on the main thread.
     */
    fun setFilter(
        categoryId: String = productFilter.value?.categoryId ?: "",
        logisticsTypes: List<String> = productFilter.value?.logisticsType ?: emptyList(),
        isNeedToShowCouponFilter: Boolean = productFilter.value?.isNeedToShowCouponFilter ?: false,
        isCouponApplicable: Boolean = productFilter.value?.isCouponApplicable ?: false,
        priceMax: String = productFilter.value?.priceMax ?: "",
        priceMin: String = productFilter.value?.priceMin ?: "",
        locations: List<String> = productFilter.value?.locations ?: emptyList(),
        promoTypes: List<String> = productFilter.value?.promoType ?: emptyList()
    ) {
        _productFilter.value =
            ProductFilter(
                categoryId,
                logisticsTypes,
                isNeedToShowCouponFilter,
                isCouponApplicable,
                priceMax,
                priceMin,
                locations,
                promoTypes
            )
    }
}
