/*
 * Shows the fixed list of story titles in a ListView whose rows narrow as the user types into a
 * search box, and opens the Matn activity for the title tapped. onCreate wires the parts together:
 * the ArrayAdapter holds the titles, a TextWatcher hands each edit of the search text to the
 * adapter's filter, and a click listener turns the tapped row back into a place in the static
 * subjects array. That place, counted from one, goes to Matn as the string extra "subject_number".
 * The adapter field is shared by both listeners and by onResume. The same pair of slide animations
 * is applied when the screen is created and when it is paused.
 */
package com.prinotec.dastan;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

/**
 * Single-screen search activity; it keeps no state beyond the views and adapter created in
 * onCreate.
 */
public class Search extends Activity {
    /**
     * Created in onCreate and read later by the text watcher, the click listener and onResume, so
     * it is set before any of them can run; getItem on it returns rows of the current filtered
     * view, not of subjects.
     */
    ArrayAdapter<String> adapter;
    /**
     * The search box whose text drives the filter on every change.
     */
    EditText inputSearch;
    /**
     * The list that shows the adapter's current, possibly filtered, rows.
     */
    private ListView lv;

    // Story titles; the subject number passed on is the title's position here plus one
    static String[] subjects = new String[]{"نجار",
            "نجس ترین چیز ها",
            "نقل مكان",
            "نابینا و ماه",
            "متشكرم پدرم",
            "مسلمان هست",
            "مصاحبه",
            "مومنان",
            "مجسمه",
            "مجرد متاهل بخوانید",
            "محاكمه خدا",
            "مهاجرت",
            "معاون دبیرستان",
            "معامله شوخی بردار نیست",
            "معمای انیشتین",
            "میمون و كلاه فروش",
            "مهمان ناخوانده",
            "مداد",
            "مزاح",
            "مسیحی",
            "مرد و زن تنها",
            "مرد و رمال",
            "مرد و قاضی",
            "مرد تاجر",
            "مرد جوان",
            "مرد ثروتمند",
            "مرد شیاد",
            "مرد جوجه فروش",
            "مرد فقیر و بودا",
            "مرد فقیر",
            "مرد بازیگر",
            "ماجرای كعبه",
            "مجازی",
            "ماهیگیر ثروتمند",
            "ماه خالدار",
            "مگس در خانه",
            "مفهوم خانواده",
            "مدرسه نمیرم",
            "مادر پیر",
            "مادر یك خاءن",
            "خود را تغییر دهیم نه ...",
            "فقط برای خودت",
            "ما چهار همسر داریم",
            "ما چقد زود باوریم",
            "مادر",
            "تاثیر عشق",
            "وفای سگ",
            "طرح هدفمند",
            "تقدیر",
            "تن درس ماندن",
            "تعمیرگاه و جراح",
            "تله موش",
            "طلبه جوان",
            "تحصیل در اروپا",
            "تقلب",
            "تفاوت",
            "تبرك",
            "سلطان محمود",
            "سلیمان پیامبر",
            "سخن آشنا",
            "سخنانی از جابز",
            "صحبت با خدا",
            "سقراط",
            "سوال هوشمندانه",
            "سوال فیزیك",
            "سوال بامزه",
            "شتر و موش",
            "شتر",
            "شكر خدا",
            "شیطان 1",
            "شوخی كوچولو",
            "شوهر فروشی",
            "شكارچی و دوستش",
            "شرلوك و دوستش",
            "شناخت انسانیت",
            "شكار میمون",
            "شكارچی",
            "شكنجه خاموش",
            "شیطان 2",
            "شاعر و فرشته",
            "شرط عشق",
            "شرط بندی",
            "شراب",
            "شیطان 3",
            "شام آخر",
            "شك",
            "شاهزاده و گدا",
            "شاه و پیرمرد",
            "شاه یك چشم",
            "شاگرد باهوش",
            "شاگرد",
            "عزراءیل",
            "ثروتمندان بی فكر",
            "سه پرسش سقراط",
            "تاریخی",
            "طلاق",
            "شب عروسی من",
            "سرگذشت",
            "صیمیت عشق",
            "سالگرد ازدواج",
            "قران",
            "مسافر اتوبوس",
            "معصومیت كودكانه",
            "مرد كور",
            "خدیجه كبری (ع)",
            "هنر و تجارت",
            "هیزم شكن",
            "عزراءیل و سلیمان (ع)",
            "عشق واقعی",
            "امام عصر",
            "دو دوست",
            "دو دیدگاه",
            "دل نوشته با خدا",
            "آیا شما هم نیمكت دارید؟",
            "وقتی مادر شدم",
            "سیما",
            "شایعه و بدبینی",
            "راضیم به رضای خدا",
            "پسر و پروانه",
            "معجزه",
            "خدا قادر است",
            "كره فروش",
            "دو زوج",
            "همه یك روز ته میكشیم",
            "ایمیل اشتباهی",
            "دختر و چهار پسر مست",
            "دختر و پسر",
            "دعای كورش بزرگ",
            "دیب",
            "دانشجو و استاد",
            "چهار پیرمرد",
            "بیمار",
            "برگ",
            "بهترین خبر",
            "بازار یاب",
            "بیانات لقمان",
            "بستگان خدا",
            "بستنی ساده",
            "برترین دین",
            "بار سنگین",
            "بانوی نمونه",
            "بهای زمان",
            "بخشش",
            "بهای عشق",
            "بادكنك سیاه",
            "بچه تخس",
            "از مداد بیاموزیم",
            "از كجا تا كجا",
            "از خدا خواستم",
            "اولین روز بارانی",
            "اولین فرزند",
            "اسیر نفس",
            "عاشق خجالتی",
            "اصحاب كهف",
            "عصای طلا",
            "اثرات منفی",
            "آسانسور",
            "عصبانیت و عشق",
            "ارزش رایزنی",
            "ارزش سلطنت",
            "عروس بی عیب",
            "آرون گاندی",
            "آرزو",
            "عارف",
            "عاقبت دختر خاعن",
            "آن سوی پنجره",
            "انگشتر",
            "انار",
            "امیر كبیر",
            "الو الو",
            "الماس ها",
            "علاقه یا پول",
            "آخر خدایی هست",
            "عجایب هفتگانه",
            "عجب شانسی",
            "عاقبت چشم چرانی",
            "آفرینش زن",
            "آدم خور ها",
            "آداب اصیل",
            "ابر صورتی",
            "آبپاش",
            "عابد و سگ",
            "پل",
            "پیشگو",
            "پیرمرد وفادار",
            "پیری و معركه گیری",
            "پیرمرد و حضرت خضر",
            "پیرمرد خاركن",
            "پیرزن",
            "پیرمرد و كارگر",
            "پیك نیك",
            "پزشك",
            "پسر و مادر",
            "پسر تاجر",
            "پسر كوچك",
            "پسر جوان",
            "پسرك فقیر",
            "پسرك",
            "پنیسیلین",
            "پدران مفتخر",
            "پدر",
            "پا یا كفش",
            "پاسخ كوبنده",
            "پس كجایی؟",
            "پاسبان",
            "پند بهلول",
            "پند",
            "پادشاه و سرباز",
            "اصول زندگی",
            "عشاق",
            "اقیانوس",
            "اونی باش كه میخوای",
            "ام رستم",
            "الاغ",
            "نقطه ضعف",
            "نیاز",
            "نیمكت شما هم؟",
            "نیاز به حامل گناه",
            "نشان لیاقت",
            "نشانه عشق",
            "نشانه",
            "نامه به پسر",
            "نعمت بینایی",
            "نماد عشق",
            "ن\u200dزاد پرستی",
            "نفرین پدر",
            "نانوا",
            "نامه شگفت انگیز",
            "نامه ای به خدا",
            "نماز خالطانه",
            "نمك شناس",
            "جوان عاشق",
            "جهنم",
            "جعبه خالی",
            "جعبه كفش",
            "هوش ایرانی",
            "حباب صورتی",
            "حكمت",
            "حكایت آن درخت",
            "حیوانی كه استادم شد",
            "هدیه خدا",
            "هدیه از برادر",
            "هدیه با ارزش",
            "حضرت آدم",
            "حاضر جوابی",
            "هیولا",
            "حواس پرت",
            "حواست باشد",
            "حسرت",
            "هوس",
            "حسرت های آدم",
            "هر زنی زیباست",
            "هر چی خدا بخواهد",
            "فقر",
            "حكیم دانا",
            "هم راز",
            "حكیم",
            "گوش سنگین",
            "گروه 99",
            "گلف باز",
            "گل سرخ",
            "گل صداقت",
            "گل رز",
            "گفتگو با شیطان",
            "قورباغه ها",
            "قران من شرمنده ام",
            "قول یك پدر",
            "قورباغه بزرگ",
            "قاتل",
            "قلب",
            "قدر دانی",
            "گروگان گیری",
            "گدای نابینا",
            "گاوی كه دم نداشت",
            "گاو",
            "گردش ایام",
            "گاندی",
            "فروش بهشت",
            "فرشته كوچولو",
            "فرشته ای بنام",
            "پولدار و فقیر",
            "پول",
            "پول دود",
            "سه اتاق",
            "سخاوت",
            "سه الاغ",
            "سبیل",
            "سه برادر",
            "سایه ها",
            "سرهنگ ساندرس",
            "سرباز زخمی",
            "سنجش عملكرد",
            "سمعك",
            "سم",
            "ساحل و صدف",
            "سفر من و خدا",
            "صاعقه",
            "ساده لوحی",
            "سبد گردو",
            "ساعت كاری پدر",
            "سعادت جوان",
            "روزنه ی زندگی",
            "رز",
            "روز قسمت",
            "روزگار ما",
            "روحیه",
            "روحانی و كودك",
            "شیخ",
            "ریاضیدان",
            "رسیدن مرگ",
            "راز زندگی",
            "راز خوشبختی",
            "راز خلقت",
            "رقص آخر",
            "رنگ عشق",
            "راننده اتوبوس",
            "رمضان ماه خدا",
            "راهكار خلاقانه",
            "راه بهشت",
            "رفتاهای متقابل",
            "رعایت عدایت",
            "قوم ثمود",
            "غرور",
            "قدرت دعا",
            "قضاوت",
            "قصه ناتمام",
            "قصه آموزنده",
            "قیمت پادشاهی",
            "غریب",
            "قبر خالی",
            "دونده ای كه آخر شد",
            "دستمزد",
            "دسته گلی برای مادر",
            "داستان معدوی",
            "دستان كودكانه",
            "درویش",
            "درس تلخ",
            "درس مردانگی",
            "درس از ادیسون",
            "در پی خوشبختی",
            "درك مطلق",
            "در بست",
            "دارم میمیرم",
            "دانشجو نمونه",
            "دانشگاه استفورد",
            "دانه",
            "دلیل قانع كننده",
            "چه زود",
            "چوپان دروغگو",
            "چغندر و پیاز",
            "دفتر مشق",
            "چوپان",
            "چرا موفق نیستم؟",
            "چرا میترسی؟",
            "چرا؟",
            "چه زود دیر میشود",
            "چهل",
            "چگونه زیستن",
            "چهار شمع",
            "بهلول",
            "چارلی و انتیمو",
            "چهار دانشجو",
            "چاپلوسی تا چه حد",
            "چاه",
            "برایان دایسون",
            "بزرگی",
            "بشقاب قلب",
            "بهلول و ابو حنیفه",
            "بهلول و مرد مجرد",
            "بهلول",
            "20 جمله حكیمانه",
            "بیسكویت سوخته",
            "بیشتر فكر كن",
            "بیمارستان روانی",
            "بیل گیتس",
            "بیمار",
            "بی گناهان",
            "به یاد داشته باش",
            "بنام عشق",
            "فرار به چه قیمت ؟",
            "فقر",
            "فقیری",
            "فقط بگو آمین",
            "ازدواج یوسف و زلیخا",
            "ازداوج دختر جوان",
            "اشتباه دختر بچه",
            "عشق زیاد",
            "عشق واقعی به خدا",
            "عشق ثروت موفقیت",
            "عشق موسی",
            "عشق مادر",
            "عشق حقیقی",
            "عشق آسمانی",
            "عشق یعنی چی؟",
            "انعكاس",
            "امام و مرد دلقك",
            "علم و مسیح",
            "ادعای خدایی",
            "ابتكار رستوران",
            "ابراز عشق",
            "ابلیس و فرعون",
            "دزد ماهر",
            "دزد جوانمرد",
            "دوستم داری؟",
            "دو شاهین",
            "دو روز مانده",
            "دروغ و حقیقیت",
            "دروغگو و فرشته",
            "دو پیرمرد",
            "دو پسر بچه",
            "دوستی یا دشمن",
            "دنیای نابرابر",
            "دكتر",
            "دختر جوان",
            "دختری یا پسر",
            "دختر فداكار",
            "دو خط موازی",
            "دو دوست",
            "دكتر وین",
            "دكتر مصطفی",
            "دو برادر",
            "دعای مادر",
            "درخت گردو",
            "دقت عمل",
            "دهقان و ارباب",
            "داوطلب",
            "داوینچی",
            "محاكمه آدم",
            "یهودی طلبكار",
            "لبیك",
            "زن و مرد كور",
            "دو دسته",
            "سوالات خدا",
            "در ركاب خلیفه",
            "پول یا بركت",
            "زود باوری",
            "زوج خوشبخت",
            "ظهر",
            "زیبایی زن",
            "زیبا و غمگین",
            "زیباترین قلب",
            "زندگی مثل چای",
            "زندگی خروسی",
            "زندانی بدون دیوار",
            "ذهنیت موفق",
            "زن زیبا",
            "زن مشكوك",
            "زن بی وفا",
            "زمین خورده",
            "یه روز",
            "یك سنت",
            "یك رویا",
            "یك عشق",
            "یادش بخیر",
            "یادگاری",
            "یاد داشتی از خدا",
            "یاد بود",
            "چرا والدین پیر میشوند؟",
            "وصیت",
            "وجود خدا",
            "وزیر مامون",
            "وزیر دانا",
            "وقت شناسی",
            "وقتی كسی را دوست داری",
            "وصیت نامه لقمان",
            "وصیت نامه اسكندر",
            "وحدت عشق",
            "وقت كافی",
            "تصادف",
            "وفای دختر",
            "توفیق اجباری",
            "توبه پذیر",
            "توبه",
            "تكنیك های موثر",
            "تولد پروانه",
            "تصمیم گیری",
            "لیلی",
            "مادر",
            "لباس زیبای دروغ",
            "لالایی",
            "كتك دختر بچه",
            "كنترل زیبا",
            "كمك به عشق",
            "كوهنورد",
            "كدام مستحق تریم؟",
            "كی عاشق تره؟",
            "خوشگذرانی",
            "خوشبختی",
            "خدایا شكر",
            "خدا و بنده",
            "خدا كجاست؟",
            "خدا هست",
            "خانم پولدار",
            "خلقت انسان",
            "خیرات"};

    @Override
            protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and the view lookups below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        // Applies the right and left slide animations to the transition that brought this screen
        // in.
        overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

        // Both ids must exist in the search layout, or the casts and later calls fail on null
        // views.
        lv=(ListView)findViewById(R.id.list_view);
        inputSearch=(EditText)findViewById(R.id.inputSearch);

        ActionBar bar= getActionBar();
        // Paints the action bar a teal tone; parseColor accepts this six-digit hex form and throws
        // on a malformed string.
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66cccc")));

        // Adapting to ListView
        adapter = new ArrayAdapter<String>(this,
                R.layout.listview_layout, subjects);
        // From here the list shows every title in array order until the first text change.
        lv.setAdapter(adapter);

        // Listener for Filtering the List
        inputSearch.addTextChangedListener(new TextWatcher() {

            // Left empty; the filtering is done once the edit is complete, in afterTextChanged.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            // Left empty because nothing needs the text before it changes; TextWatcher requires
            // the method anyway.
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Runs after every edit, including deletions. ArrayAdapter's filter works in the
                // background, then replaces the rows with the titles that match the typed text, in
                // their array order. An empty box brings back the whole list. Because the adapter
                // keeps its own copy of the original values, subjects itself is never changed by
                // filtering.
                Search.this.adapter.getFilter().filter(arg0);

            }
        });

        // Listening to User Clicks on list Items
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // position counts rows of the list as shown now, so after filtering it no longer
            // equals the title's index in subjects. That is why the lookup below is needed before
            // the number is sent on.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Built from the application context; only the target class and the one extra
                // below are set on it.
                Intent i = new Intent(getApplicationContext(), Matn.class);
                // Map the clicked title back to its place in the full list, filtered or not. A title
                // can stand there more than once; the filter keeps the copies in order, so the n-th
                // copy among the rows is the n-th copy in subjects.
                String title = adapter.getItem(position);
                // A fixed-size list view over the static array, used only for indexOf and subList
                // searches.
                List<String> all = Arrays.asList(subjects);
                // index holds the array position of the last copy of the title found so far; -1
                // means none yet, so the first search starts at 0.
                int index = -1;
                // Walks every shown row up to and including the tapped one. Each row holding the
                // same title moves index to the next copy of that title in subjects, searched only
                // past the previous hit, so copies are matched one to one. Example: if a title
                // sits at indices 3 and 9 and shows as rows 0 and 1, tapping row 1 gives index =
                // -1 + 1 + 3 = 3 at row 0, then 3 + 1 + 5 = 9 at row 1. Titles such as "بهلول" or
                // "مادر" occur more than once, which this handles. A title that occurs once ends
                // at its single index.
                for (int row = 0; row <= position; row++)
                    if (adapter.getItem(row).equals(title))
                        index += 1 + all.subList(index + 1, all.size()).indexOf(title);
                // Converts to a one-based number, so the first title "نجار" is sent as "1" and
                // index 9 in the example as "10".
                String Subject_number= String.valueOf(index+1);
                // Sent as a String, not an int, under the key "subject_number".
                i.putExtra("subject_number", Subject_number);
                // Starts the story screen, while this activity stays on the back stack with its
                // search text and filter unchanged.
                startActivity(i);
            }
        });


    }
    @Override
    public void onResume(){
        // The super call must come first, as Activity requires for lifecycle methods.
        super.onResume();
        // Asks the list to redraw its rows from the adapter's current contents. It does not clear
        // the filter, so the rows left by the last search stay as they were on return from Matn.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        // Called before super.onPause so the same slide pair is applied to the transition under
        // way as this screen goes to the background, such as opening Matn or leaving the search.
        overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
        // Required last here; skipping the super call makes Android throw when the activity
        // pauses.
        super.onPause();
    }

}
