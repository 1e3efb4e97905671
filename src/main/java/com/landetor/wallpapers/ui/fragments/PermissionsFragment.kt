/*
 * A bottom sheet that binds a PermissionsViewModel, the fragment itself and its activity into the
 * permissions layout. It closes itself when any activity result comes back. The PermissionsManager
 * is resolved from the Hilt entry point in onAttach, before any view exists. onViewCreated then
 * gives it to the view model before the binding receives that view model.
 */
package com.landetor.wallpapers.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetFragment
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.permissions.PermissionsManager
import app.databinding.PermissionsBinding as WllpBottomSheetPermissionsItemsBinding
import di.AppDependencies
import dagger.hilt.EntryPoints as DependencyResolver
import logging.Logger
import androidx.navigation.fragment.findNavController
import app.ringtones.ui.PermissionsViewModel

class PermissionsFragment : BaseBottomSheetFragment() {
    lateinit var viewBinding: WllpBottomSheetPermissionsItemsBinding
    lateinit var permissionsManager: PermissionsManager
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entry = DependencyResolver.get(
            requireActivity().application,
            AppDependencies::class.java,
        )
        // Resolved in onAttach so that it is set before onViewCreated reads it; reading the
        // lateinit field any earlier would throw.
        permissionsManager = entry.providePermissionManager()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment system attaches the returned root
        // view itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.wllp_bottom_sheet_permissions_items, container, false
        )
        return viewBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.tag(PermissionsFragment::class.java.name)
        val permissionsViewModel: PermissionsViewModel by viewModels()
        permissionsViewModel.permissionsManager = permissionsManager
        // viewModels() keeps one instance per fragment, so a recreated view binds the same view
        // model again and it receives the manager again.
        viewBinding.viewModel = permissionsViewModel
        viewBinding.fragment = this
        viewBinding.activity = requireActivity()
    }
    /**
     * Every result, whatever its request or result code, only logs the two codes and pops the
     * current navigation destination.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug(requestCode)
        Logger.debug(resultCode)
        findNavController().popBackStack()
    }
}
