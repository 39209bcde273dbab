/*
 * Shows a two-level category browser: a list of parent categories and a three-column grid of their
 * children, both filled from CategoryViewModel's LiveData. Loading starts in lazyInit with
 * getParent. The parent observer then marks the first parent as checked and requests its children,
 * and the child observer refills the grid. Tapping a parent moves the checked flag and reloads the
 * children, while tapping a child opens SearchResultActivity with its name and the current
 * platform type. Choosing a platform type in apptypeChoose stores it on the view model and reloads
 * the parents.
 */
package com.privara.customer.category

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.PlatformCategoryBean
import com.privara.customer.R
import com.privara.customer.common.AppTypeChooseView
import com.privara.customer.newMain.ui.SearchPageActivity
import com.privara.customer.newMain.ui.SearchResultActivity
import kotlinx.android.synthetic.main.fragment_category.*

class CategoryFragment : CommonFragment<CategoryViewModel>(), AppTypeChooseView.AppTypeListener, OnItemClickListener {

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var categoryChildAdapter: CategoryChildAdapter

    override fun initView() {
        super.initView()
        register(cont)
        apptypeChoose.setGone(4)
        // Both adapters start from the LiveData's current value, which is null until the first
        // request completes, and the observers fill them later.
        categoryAdapter = CategoryAdapter(viewModel.categoryListBean.value as MutableList<PlatformCategoryBean>?)
        parent_recycler.layoutManager = LinearLayoutManager(activity)
        parent_recycler.adapter = categoryAdapter

        categoryChildAdapter = CategoryChildAdapter(viewModel.categoryChildListBean.value as MutableList<PlatformCategoryBean>?)
        child_recycler.layoutManager = GridLayoutManager(context, 3)
        child_recycler.adapter = categoryChildAdapter
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.categoryListBean.observe(this) { it ->
            categoryAdapter.data.clear()
            // A null or empty result shows the empty layout and leaves the child grid as it was.
            if (it.isNullOrEmpty()) {
                categoryAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                // Marking the first parent before setList makes it render highlighted, matching
                // the children requested for it two lines below.
                it[0].isChecked = true
                categoryAdapter.setList(it)
                categoryChildAdapter.data.clear()
                categoryChildAdapter.notifyDataSetChanged()
                viewModel.getChild(it[0].id.toString())
            }
        }
        viewModel.categoryChildListBean.observe(this) { it ->
            categoryChildAdapter.setList(it)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        viewModel.getParent()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        categoryAdapter.setOnItemClickListener(this)
        categoryChildAdapter.setOnItemClickListener(this)
        apptypeChoose.setOnChooseListener(this)

        search_ed.setOnClickListener {
            startActivity(Intent(activity, SearchPageActivity::class.java))
        }
        search_btn.setOnClickListener {
            startActivity(Intent(activity, SearchPageActivity::class.java))
        }

    }

    override fun onChooseListener(position: Int) {
        // The stored type is read by every later getParent and getChild call, so it has to be set
        // before the reload.
        viewModel.platformTypeEnum = position
        categoryAdapter.data.clear()
        categoryAdapter.notifyDataSetChanged()
        viewModel.getParent()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // One listener serves both lists, so the adapter that fired decides whether to change the
        // selection or open a search.
        if (adapter == categoryAdapter) {
            //遍历设置选中状态
            viewModel.categoryListBean.value?.forEach { it ->
                it.isChecked = false
            }
            // The position indexes the view model's list directly, which relies on the shown list
            // having the same order as that list.
            viewModel.categoryListBean.value?.get(position)?.isChecked = true
            adapter.notifyDataSetChanged()
            viewModel.getChild(viewModel.categoryListBean.value?.get(position)?.id.toString())
        } else if (adapter == categoryChildAdapter) {
            val bean = adapter.data[position] as PlatformCategoryBean
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra("str", bean.name)
            intent.putExtra("isCache", false)
            // Passes the current platform type along so the result screen searches within the same
            // type the grid was loaded for.
            intent.putExtra("isType", viewModel.platformTypeEnum)
            startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_category
    }

    companion object {
        fun newInstance() = CategoryFragment()
    }
}
