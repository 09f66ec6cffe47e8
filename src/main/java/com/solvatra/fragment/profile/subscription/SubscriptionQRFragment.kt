/*
 * Empty fragment that pairs FragmentSubsQrBinding with SubscriptionQRViewModel through
 * BaseVbFragment, adding no behaviour.
 */
package com.solvatra.fragment.profile.subscription

import com.drarevik.module_base.base.BaseVbFragment
import com.solvatra.databinding.FragmentSubsQrBinding
import com.solvatra.viewModel.SubscriptionQRViewModel

class SubscriptionQRFragment : BaseVbFragment<FragmentSubsQrBinding, SubscriptionQRViewModel>() {

}
