/*
 * Adds nothing to BaseViewModel, so all of its behaviour is inherited.
 */
package com.solvatra.viewModel

import com.drarevik.module_base.base.BaseViewModel

class ProfileViewModel : BaseViewModel() {
}
