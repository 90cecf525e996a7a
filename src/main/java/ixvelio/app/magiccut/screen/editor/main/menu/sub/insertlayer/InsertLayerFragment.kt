package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.j1_2
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionInsertFragment
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicInsertFragment
import layer.ExtrasProducer
import layer.InsertLayerViewModel
import observing.FlowObservers
import viewmodel.ViewModelLazies

/** A source of the insert menu: its tab's title and the fragment that shows it. */
class InsertSource(val title: Int, val fragment: () -> Fragment)

/**
 * The editor's insert menu: a tab for each of its sources over the chosen source. The item picked
 * in a source (posted to the InsertLayerViewModel) goes to the editor as this menu's fragment
 * result ("data") under its request key.
 */
class InsertLayerFragment : Fragment() {
    private val insertLayerViewModel = ViewModelLazies.createViewModelLazy(
        this, InsertLayerViewModel::class, j1_2(11, this), ExtrasProducer(this, 3), j1_2(12, this)
    )
    private val requestKey: String
        get() = arguments?.getString(REQUEST_KEY).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.editor_insert_layer_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = view.requireViewById<LinearLayout>(R.id.source_tabs)
        sources.getValue(requestKey).forEachIndexed { index, source ->
            val tab = LayoutInflater.from(view.context).inflate(R.layout.editor_insert_layer_tab, tabs, false) as TextView
            tab.setText(source.title)
            tab.setOnClickListener { show(tabs, index) }
            tabs.addView(tab, index)
        }
        view.requireViewById<View>(R.id.btn_close).setOnClickListener {
            val menuLayout = (requireActivity() as LayerEditorActivity).binding().editorMenuLayout
            EditorMenuLayout.openMenu(menuLayout, menuLayout.defaultMenu) {}
        }
        show(tabs, 0)
        FlowObservers.observe(insertLayerViewModel.value.selectedItem.items, viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(requestKey, bundleOf("data" to it))
        }
    }

    /** Selects the tab at index and shows its source. */
    private fun show(tabs: LinearLayout, index: Int) {
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == index
        childFragmentManager.beginTransaction().replace(R.id.insert_source, sources.getValue(requestKey)[index].fragment()).commit()
    }

    companion object {
        /** Request key of the items to insert as layers (EditorResultListener type 0). */
        const val INSERT_LAYER = "InsertLayerFragment"

        /** Request key of the items to set as the background (EditorResultListener type 1). */
        const val BACKGROUND = "BackgroundFragment"
        private const val REQUEST_KEY = "request_key"

        /** The sources of each insert menu, in tab order; a new source is a new entry. */
        val sources: Map<String, List<InsertSource>> = mapOf(
            INSERT_LAYER to listOf(InsertSource(R.string.insert_graphic) { GraphicInsertFragment() }),
            BACKGROUND to listOf(InsertSource(R.string.insert_collection) { CollectionInsertFragment() }),
        )

        fun newInstance(requestKey: String) = InsertLayerFragment().apply { setArguments(Bundle().apply { putString(REQUEST_KEY, requestKey) }) }
    }
}
