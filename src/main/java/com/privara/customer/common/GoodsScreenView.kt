/*
 * Builds a sort and coupon-filter bar for a goods list from a layout resource and reports each
 * change through a GoodsScreenListener. Tapping a tab first clears every tab's highlight and arrow
 * icons, then updates the shared status fields and lights up its own arrow before calling the
 * listener. The coupon switch reads those same fields and resends whichever sort is active, now
 * with the new coupon flag. Hosts register a listener with setOnScreenListener and may call
 * setGone to hide tabs for a position. The getters and setters only read or write fields and never
 * redraw icons.
 */
package com.privara.customer.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.apkfuns.logutils.LogUtils
import com.privara.customer.R

open class GoodsScreenView :LinearLayout{
    private lateinit var commission_ll: LinearLayout
    private lateinit var com_ll: LinearLayout
    private lateinit var price_ll: LinearLayout
    private lateinit var seals_ll: LinearLayout
    private lateinit var ticket_ll: LinearLayout
    private lateinit var taobao_tv: TextView
    private lateinit var commission_tv: TextView
    private lateinit var com_tv: TextView
    private lateinit var price_tv: TextView
    private lateinit var seals_tv: TextView
    private lateinit var ticket_switch: SwitchCompat
    /**
     * Coupon flag sent as the first callback argument: 1 when the switch is checked, 2 when it is
     * not; it starts at 2 to match an unchecked switch.
     */
    private var ticketStatus = 2
    private var settingSwitch = false
    /**
     * Sort direction per tab: 0 means inactive, 1 ascending (the price handler marks 1 as 升序) and
     * 2 descending, which lights the down arrow.
     */
    private var commissionStatus: Int? = null

    private var priceStatus: Int? = null

    private var sealsStatus: Int?= null
    /**
     * Only stored and returned by its accessors; nothing in this class reads it.
     */
    private var taobaoStatus: Int? = 0
    /**
     * Active tab code: 0 is taobao_tv, 1 commission, 2 price, 3 sales (seals) and 4 the com tab.
     * The coupon switch branches on this value.
     */
    private var sortNameField: Int? = null
    private var chooseListener: GoodsScreenListener? = null
    private lateinit var price_up: ImageView
    private lateinit var price_down: ImageView
    private lateinit var seals_up: ImageView
    private lateinit var seals_down: ImageView
    private lateinit var commission_down: ImageView
    private lateinit var com_up: ImageView
    private lateinit var com_down: ImageView
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout.
     * The starting state mirrors a commission_ll tap without firing the listener: sortNameField 1,
     * commissionStatus 2, the other directions 0, and the commission arrow lit.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        //加载布局
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_goods_screen, this, true)
        commission_ll = itemView.findViewById(R.id.commission_ll)
        com_ll = itemView.findViewById(R.id.com_ll)
        price_ll = itemView.findViewById(R.id.price_ll)
        seals_ll = itemView.findViewById(R.id.seals_ll)
        ticket_ll = itemView.findViewById(R.id.ticket_ll)

        taobao_tv = itemView.findViewById(R.id.taobao_tv)
        commission_tv = itemView.findViewById(R.id.commission_tv)
        com_tv = itemView.findViewById(R.id.com_tv)
        price_tv = itemView.findViewById(R.id.price_tv)
        seals_tv = itemView.findViewById(R.id.seals_tv)
        price_up = itemView.findViewById(R.id.price_up)
        price_down = itemView.findViewById(R.id.price_down)
        seals_up = itemView.findViewById(R.id.seals_up)
        seals_down = itemView.findViewById(R.id.seals_down)
        commission_down = itemView.findViewById(R.id.commission_down)
        com_up = itemView.findViewById(R.id.com_up)
        com_down = itemView.findViewById(R.id.com_down)

        ticket_switch = itemView.findViewById(R.id.ticket_switch)
        // Handlers are attached before the initial values are set below; they only run on later
        // taps, so the order does not matter.
        setListener()
        sortNameField = 1
        commissionStatus = 2
        priceStatus = 0
        sealsStatus = 0
        commission_tv.isSelected = true
        commission_down.setImageResource(R.mipmap.view_screen_down_on)
    }
    open fun setOnScreenListener(listener: GoodsScreenListener){
        this.chooseListener = listener
    }
    public fun getTicketStatus(): Int{
        return this.ticketStatus
    }
    /**
     * Changes only the field and leaves the switch's checked state as it is, so the next switch
     * tap overwrites this value.
     */
    public fun setTicketStatus(ticketStatus: Int){
        this.ticketStatus = ticketStatus
    }
    /**
     * Makes every tab visible again, selects taobao_tv, unchecks the switch and resets
     * ticketStatus to 2, then hides tabs by position. Position 1 hides commission and com; 2 also
     * hides price and sets sortNameField to 0; 3 hides the same tabs as 2 but keeps sortNameField;
     * 4 hides sales, com and the coupon row. Any other value, including 0 or null, leaves
     * everything visible. It does not call setDefault, so earlier highlights and status fields
     * remain.
     */
    public fun setGone(position: Int? = 0){
        price_ll.visibility = View.VISIBLE
        seals_ll.visibility = View.VISIBLE
        taobao_tv.visibility = View.VISIBLE
        commission_ll.visibility = View.VISIBLE
        com_ll.visibility = View.VISIBLE
        ticket_ll.visibility = View.VISIBLE//是否有优惠券
        taobao_tv.isSelected = true
        // Unchecking the switch here is marked so that its change listener sends no callback from
        // here.
        settingSwitch = true
        ticket_switch.setChecked(false)
        settingSwitch = false
        ticketStatus = 2
        when(position){
            in 1..1 -> {
                commission_ll.visibility = View.GONE
                com_ll.visibility = View.GONE
            }
            in 2..2->{
                sortNameField = 0
                price_ll.visibility = View.GONE
                commission_ll.visibility = View.GONE
                com_ll.visibility = View.GONE
            }
            in 3..3 ->{
                price_ll.visibility = View.GONE
                commission_ll.visibility = View.GONE
                com_ll.visibility = View.GONE
            }
            in 4..4 ->{
                seals_ll.visibility = View.GONE
                com_ll.visibility = View.GONE
                ticket_ll.visibility = View.GONE
            }
        }
    }

    /**
     * Clears all highlights and arrows through setDefault, then highlights taobao_tv for positions
     * 1 to 4; any other position leaves nothing highlighted. Status fields are untouched, so they
     * can differ from what is shown.
     */
    public fun setDefaultSelect(position: Int? = 0){
        setDefault()
        when(position){
            in 1..1 -> {
                taobao_tv.isSelected = true
            }
            in 2..2->{
                taobao_tv.isSelected = true
            }
            in 3..3 ->{
                taobao_tv.isSelected = true
            }
            in 4..4 ->{
                taobao_tv.isSelected = true
            }
        }
    }
    public fun setTaobaoStatus(taobaoStatus: Int?){
        this.taobaoStatus = taobaoStatus
    }
    public fun getTaobaoStatus():Int?{
        return this.taobaoStatus
    }
    public fun setSortNameField(sortNameField: Int?){
        this.sortNameField = sortNameField
    }
    public fun getSortNameField():Int?{
        return this.sortNameField
    }
    /**
     * As with the other setters, only the field changes; the arrows keep showing the previous
     * state until a tab is tapped.
     */
    public fun setCommissionStatus(commissionStatus: Int?){
        this.commissionStatus = commissionStatus
    }

    public fun getCommissionStatus():Int?{
        return this.commissionStatus
    }

    public fun setPriceStatus(priceStatus: Int?){
        this.priceStatus = priceStatus
    }
    public fun getPriceStatus():Int?{
        return this.priceStatus
    }

    public fun setSealsStatus(sealsStatus: Int?){
        this.sealsStatus = sealsStatus
    }
    public fun getSealsStatus():Int?{
        return this.sealsStatus
    }
    /**
     * Visual reset only: it unhighlights every label, makes every arrow visible and gives each its
     * unlit icon. commission_down gets only its icon reset because no handler hides it. Status
     * fields are left alone, which is why each handler calls this first and then sets its own
     * fields.
     */
    public fun setDefault(){
        commission_tv.isSelected = false
        com_tv.isSelected = false
        price_tv.isSelected = false
        seals_tv.isSelected = false
        taobao_tv.isSelected = false
        price_up.visibility = View.VISIBLE
        price_down.visibility = View.VISIBLE
        seals_up.visibility = View.VISIBLE
        seals_down.visibility = View.VISIBLE
        com_up.visibility = View.VISIBLE
        com_down.visibility = View.VISIBLE
        commission_down.setImageResource(R.mipmap.view_screen_down)
        com_up.setImageResource(R.mipmap.view_screen_up)
        com_down.setImageResource(R.mipmap.view_screen_down)
        price_up.setImageResource(R.mipmap.view_screen_up)
        price_down.setImageResource(R.mipmap.view_screen_down)
        seals_up.setImageResource(R.mipmap.view_screen_up)
        seals_down.setImageResource(R.mipmap.view_screen_down)
    }
    //监听
    private fun setListener(){
        // Zeroes every direction and reports commissionStatus, which is now 0, as the sort type.
        taobao_tv.setOnClickListener {
            setDefault()
            sortNameField = 0
            commissionStatus = 0
            priceStatus = 0
            sealsStatus = 0
            taobao_tv.isSelected = true
            LogUtils.e("执行了onScreenListener")
            chooseListener?.onScreenListener(ticketStatus,sortNameField,commissionStatus)
        }
        // Always sorts descending: tapping again does not flip the direction, it just resends
        // sortNameField 1 with commissionStatus 2.
        commission_ll.setOnClickListener {
            setDefault()
            sortNameField = 1
            commissionStatus = 2
            priceStatus = 0
            sealsStatus = 0
            commission_tv.isSelected = true
            commission_down.setImageResource(R.mipmap.view_screen_down_on)
            LogUtils.e("执行了onScreenListener")
            chooseListener?.onScreenListener(ticketStatus,sortNameField,commissionStatus)
        }
        // Price cycles 0 → 1 → 2 → 1: the first tap sorts ascending, then taps alternate between
        // descending and ascending. The other directions are cleared, so the coupon switch resends
        // only this one.
        price_ll.setOnClickListener {
            setDefault()
            sortNameField = 2 //1是佣金  2是价格  3是销量
            val itemTv = price_tv
            val selectUp = 1 //升序
            itemTv.isSelected = true
            // If setPriceStatus stored null or a value outside 0..2, no branch runs. Both arrows
            // then stay visible and that value is passed to the callback unchanged.
            if(priceStatus == 0){
                priceStatus = selectUp
                commissionStatus = 0
                sealsStatus = 0
                price_up.setImageResource(R.mipmap.view_screen_up_on)
                price_up.visibility = View.VISIBLE
                price_down.visibility = View.INVISIBLE
            }else if(priceStatus == 1){ //点击降序
                priceStatus = 2
                commissionStatus = 0
                sealsStatus = 0
                price_down.setImageResource(R.mipmap.view_screen_down_on)
                price_up.visibility = View.INVISIBLE
                price_down.visibility = View.VISIBLE
            } else if(priceStatus == 2){
                priceStatus = selectUp
                commissionStatus = 0
                sealsStatus = 0
                price_up.setImageResource(R.mipmap.view_screen_up_on)
                price_up.visibility = View.VISIBLE
                price_down.visibility = View.INVISIBLE
            }

            LogUtils.e("执行了onScreenListener")
            chooseListener?.onScreenListener(ticketStatus,sortNameField,priceStatus)
        }
        // Stores its direction in priceStatus rather than in a field of its own: 0 or 1 become 2
        // (down arrow) and 2 becomes 1. Because the price tab shares this field, switching tabs
        // continues from the other tab's value; for example, price ascending (1) followed by a com
        // tap gives 2.
        com_ll.setOnClickListener {
            setDefault()
            sortNameField = 4
            val itemTv = com_tv
            itemTv.isSelected = true
            LogUtils.e(priceStatus)
            if(priceStatus == 0){
                priceStatus = 2
                commissionStatus = 0
                sealsStatus = 0
                com_down.setImageResource(R.mipmap.view_screen_down_on)
                com_down.visibility = View.VISIBLE
                com_up.visibility = View.INVISIBLE
            }else if(priceStatus == 1){ //点击降序
                priceStatus = 2
                commissionStatus = 0
                sealsStatus = 0
                com_down.setImageResource(R.mipmap.view_screen_down_on)
                com_up.visibility = View.INVISIBLE
                com_down.visibility = View.VISIBLE
            } else if(priceStatus == 2){
                priceStatus = 1
                commissionStatus = 0
                sealsStatus = 0
                com_up.setImageResource(R.mipmap.view_screen_up_on)
                com_down.visibility = View.INVISIBLE
                com_up.visibility = View.VISIBLE
            }

            LogUtils.e("执行了onScreenListener")
            // The first argument is the literal 0, not ticketStatus, so this tab reports the flag
            // as 0 whatever the switch shows.
            chooseListener?.onScreenListener(0,sortNameField,priceStatus)
        }
        // Sales cycles 0 → 2 → 1 → 2: the first tap sorts descending, then taps alternate. The
        // price and commission directions are cleared.
        seals_ll.setOnClickListener {
            setDefault()
            sortNameField = 3 //1是佣金  2是价格  3是销量
            if(sealsStatus == 0){
                priceStatus = 0
                commissionStatus = 0
                sealsStatus = 2
                seals_down.setImageResource(R.mipmap.view_screen_down_on)
                seals_down.visibility = View.VISIBLE
                seals_up.visibility = View.INVISIBLE
            }else if(sealsStatus == 1){ //点击降序
                priceStatus = 0
                commissionStatus = 0
                sealsStatus = 2
                seals_down.setImageResource(R.mipmap.view_screen_down_on)
                seals_up.visibility = View.INVISIBLE
                seals_down.visibility = View.VISIBLE
            } else if(sealsStatus == 2){
                priceStatus = 0
                commissionStatus = 0
                sealsStatus = 1
                seals_up.setImageResource(R.mipmap.view_screen_up_on)
                seals_down.visibility = View.INVISIBLE
                seals_up.visibility = View.VISIBLE
            }
            seals_tv.isSelected = true
            LogUtils.e("执行了onScreenListener")
            chooseListener?.onScreenListener(ticketStatus,sortNameField,sealsStatus)
        }
        // Runs after the switch has toggled, so isChecked already holds the new state. The current
        // tab stays active and its stored direction is resent with the new flag. A sortNameField
        // of 0, or any value no branch matches (including null), sends 0 as the sort type.
        ticket_switch.setOnCheckedChangeListener { _, isChecked ->
            if (settingSwitch) return@setOnCheckedChangeListener
            this.ticketStatus = if (isChecked) 1 else 2
            LogUtils.e("sortNameField="+sortNameField+" \ncommissionStatus"+commissionStatus+" \npriceStatus"+priceStatus+" \nsealsStatus"+sealsStatus)
            when(sortNameField){
                in 0..0 ->{
                    LogUtils.e("执行了onScreenListener")
                    chooseListener?.onScreenListener(ticketStatus,sortNameField,0)
                }
                in 1..1 ->{ //佣金
                    LogUtils.e("执行了onScreenListener")
                    chooseListener?.onScreenListener(ticketStatus,sortNameField,commissionStatus)
                }
                in 2..2 ->{   //价格
                    LogUtils.e("执行了onScreenListener")
                    chooseListener?.onScreenListener(ticketStatus,sortNameField,priceStatus)
                }
                in 3..3 ->{ //销量
                    LogUtils.e("执行了onScreenListener")
                    chooseListener?.onScreenListener(ticketStatus,sortNameField,sealsStatus)
                }
                in 4..4 ->{

                    LogUtils.e("执行了onScreenListener")
                    // For tab 4 the flag is sent as 0 and the sort type is taken from priceStatus.
                    chooseListener?.onScreenListener(0,sortNameField,priceStatus)
                }
                else ->{
                    LogUtils.e("执行了onScreenListener")
                    chooseListener?.onScreenListener(ticketStatus,sortNameField,0)
                }
            }
        }
    }
    /**
     * Receives every selection change. The first argument carries ticketStatus (or 0 from the com
     * tab), the second the sortNameField code, and the third the active tab's direction.
     */
    public interface GoodsScreenListener {
        fun onScreenListener(
            isIgnoreNoCouponGoods: Int?,
            sortNameField: Int?,
            sortType: Int?
        )
    }


}
