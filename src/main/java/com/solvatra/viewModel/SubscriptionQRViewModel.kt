/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.solvatra.viewModel

import com.drarevik.module_base.base.BaseViewModel

class SubscriptionQRViewModel : BaseViewModel() {
}
