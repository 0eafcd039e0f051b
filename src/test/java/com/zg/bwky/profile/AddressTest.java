/*
 * Drives the address manager and the add/edit form through the app's UI, then checks both the
 * screen and the rows left in the server's addresses table. Each test signs in with one phone
 * number, seeds addresses through the harness where needed, and opens the list from the Mine tab
 * by way of the profile page. The two saved() helpers read the server side back, first by user id
 * and then by recipient name, so the assertions see what the app sent and not only what it
 * displayed.
 */
package com.zg.bwky.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.AppTest;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_AddAddress;
import com.zg.bwky.activity.Act_AddressManager;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import server.Db;

/** C5 and C6: the address list, the default, deleting, and the form with its region picker (picking one for an order: OrderTest). */
public class AddressTest extends AppTest {
    private static final String PHONE = "13900000002";

    /**
     * All addresses of one user, in the order Db.list gives them; rows of other users are filtered
     * out so they never count.
     */
    private List<JSONObject> saved(String uid) {
        return Db.list("addresses").stream().filter(a -> uid.equals(a.getString("user_id"))).collect(Collectors.toList());
    }

    private JSONObject saved(String uid, String name) {
        // The first address of that user whose recipient name matches, or null when none does; the
        // delete check below relies on that null.
        return saved(uid).stream().filter(a -> name.equals(a.getString("name"))).findFirst().orElse(null);
    }

    /** The view with this id in the n-th row of the address list. */
    private View row(int n, int id) {
        // n counts laid-out children of the list view, not adapter positions, which is enough for
        // the two rows used here.
        return ((ViewGroup) ui.find("recycleview")).getChildAt(n).findViewById(id);
    }

    private void openAddresses() {
        start().tap("我的").tap("rl_userinfo").tap("ll_address");
        ui.top(Act_AddressManager.class);
    }

    @Test
    public void listSetDefaultAndDelete() {
        String uid = signIn(PHONE);
        // Both addresses are seeded with status "0", yet the test expects the first row to start
        // checked.
        address(uid, "张三", "学院路1号", "0");
        address(uid, "李四", "科技园2号", "0");
        openAddresses();
        assertTrue(ui.shows("北京市北京市海淀区 学院路1号"));
        assertTrue(((CheckBox) row(0, R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(1, R.id.checkbox)).isChecked());

        // Checking row 1 (李四) must move the default on the server: 李四 becomes status 1 and 张三
        // drops to 0, so only one default remains.
        ui.tap(row(1, R.id.ll_check));
        assertEquals(1, saved(uid, "李四").getIntValue("status"));
        assertEquals(0, saved(uid, "张三").getIntValue("status"));

        // After the default change the list is expected to show 李四 first, so row 1 now holds 张三;
        // that is why deleting row 1 removes 张三.
        ui.tap(row(1, R.id.ll_delete));
        assertTrue(ui.shows("确定删除该收获地址吗？"));
        // Backing out of the confirmation must leave both rows on the server.
        ui.tap("我点错了,返回");
        assertEquals(2, saved(uid).size());
        ui.tap(row(1, R.id.ll_delete)).tap("确定删除");
        assertEquals(null, saved(uid, "张三"));
        assertFalse(ui.shows("张三"));
    }

    @Test
    public void addWithRegionPickerThenEdit() {
        String uid = signIn(PHONE);
        openAddresses();
        ui.tap("添加新地址");
        ui.top(Act_AddAddress.class);
        assertTrue(ui.shows("添加地址"));
        // An empty form is refused, and the first field it asks for is the recipient's name.
        ui.tap("保存");
        assertTrue(ui.toasted("请填写收货人名称"));

        ui.type("et_name", "王五").type("et_phone", PHONE).type("et_address", "科技园1号");
        // The picker goes through three steps, each showing its title before the choice; the
        // picked region is space-separated on the form but joined without spaces in the list.
        ui.tap("ll_address");
        assertTrue(ui.shows("省份"));
        ui.tap("山东省");
        assertTrue(ui.shows("城市"));
        ui.tap("济南市");
        assertTrue(ui.shows("地区"));
        ui.tap("历下区");
        ui.top(Act_AddAddress.class);
        assertTrue(ui.shows("山东省 济南市 历下区"));
        // rl_default marks the new address as default, which the status 1 check below confirms.
        ui.tap("rl_default").tap("保存");
        assertTrue(ui.toasted("添加成功"));
        ui.top(Act_AddressManager.class);
        assertTrue(ui.shows("山东省济南市历下区 科技园1号"));
        JSONObject a = saved(uid, "王五");
        assertEquals("历下区", a.getString("county"));
        assertEquals(1, a.getIntValue("status"));

        // Editing must update the same row: the count stays at 1 and only the street changes.
        ui.tap("编辑");
        assertTrue(ui.shows("编辑地址"));
        assertTrue(ui.shows("山东省 济南市 历下区"));
        ui.type("et_address", "科技园9号").tap("保存");
        assertTrue(ui.toasted("修改成功"));
        assertEquals("科技园9号", saved(uid, "王五").getString("address"));
        assertEquals(1, saved(uid).size());
    }

    @Test
    public void leavingTheFormAsksFirst() {
        signIn(PHONE);
        openAddresses();
        // Backing out of a half-filled form asks first; "继续添加" keeps the form open and "返回" goes
        // back to the list.
        ui.tap("添加新地址").type("et_name", "王五").back();
        assertTrue(ui.shows("确认现在返回吗？"));
        ui.tap("继续添加");
        ui.top(Act_AddAddress.class);
        ui.back().tap("返回");
        ui.top(Act_AddressManager.class);
    }
}
