/*
 * Inflates the transactions screen through data binding, gets a TransactionsViewModel scoped to
 * this fragment and hands it to the layout, so bound views read from the model under the view
 * lifecycle.
 */
package com.solbetor.platform.ui.dashboard.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solbetor.platform.databinding.TransactionsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TransactionsFragment : Hilt_TransactionsFragment() {

    private lateinit var _transactionsBinding: TransactionsFragmentBinding

    private val transactionsBinding get() = _transactionsBinding

    lateinit var viewModel: TransactionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _transactionsBinding = TransactionsFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) keeps one model per fragment, so it survives view recreation and
        // configuration changes.
        viewModel = ViewModelProvider(this).get(TransactionsViewModel::class.java)

        transactionsBinding.apply {
            // Tying bindings to viewLifecycleOwner stops layout LiveData from touching views after
            // onDestroyView.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            // Applies the binding variables at once rather than on the next frame.
            executePendingBindings()
        }

        // Setup Observers
        observerViewModel()

        // Return layout
        return transactionsBinding.root
    }

    private fun observerViewModel() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
