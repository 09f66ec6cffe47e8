package com.solvatra.fragment.profile

import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.databinding.FragmentInboxSubMenuBinding

/**
 * InboxSubMenuFragment
 *
 * @constructor Create empty Inbox sub menu fragment
 */
class InboxSubMenuFragment :
    BaseVbFragment<FragmentInboxSubMenuBinding, BaseViewModel>()
