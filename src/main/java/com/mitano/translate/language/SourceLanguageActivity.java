/*
 * Shows a list of translation languages, hides the ones that can't be picked against the language
 * already chosen on the other side, marks the current one, and returns the tapped language's code
 * to the screen that opened it. onCreate inflates the layout, binds the rows in initViews,
 * attaches the click listener in initData, reads the caller name and language codes from the
 * launching intent, then calls updateLanguageSelection to set which rows, separators, backgrounds
 * and check marks show. onResume sets the title and row labels from StringTable, and onClick ends
 * the screen with a result intent carrying the picked code under "LANGUAGE_RESULTKEY".
 */
package com.mitano.translate.language;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.translate.BaseActivity;
import com.mitano.translate.R;
import com.mitano.translate.strings.StringTable;
import com.mitano.translate.translate.language.CharactersTranslateActivity;
import com.mitano.translate.translate.talk.TalkTranslateActivity;
import com.umeng.analytics.MobclickAgent;

public class SourceLanguageActivity extends BaseActivity{
	
	/**
	 * Row for Chinese; tapping it returns "zh". Each row field below maps to one code in onClick:
	 * English "en", French "fra", German "de", Italian "it", Japanese "jp", Korean "kor",
	 * Portuguese "pt", Russian "ru", Thai "th", Spanish "spa".
	 */
	private LinearLayout chineseItem;
	
	private LinearLayout englishItem;
	
	private LinearLayout frenchItem;
	
	private LinearLayout germanItem;
	
	/**
	 * Row with id sourcelanguage_ll5. Unlike the other rows it has no check mark or label field,
	 * and tapping it returns a one-space string as the language code.
	 */
	private LinearLayout blankItem;
	
	private LinearLayout italianItem;
	
	private LinearLayout japaneseItem;
	
	private LinearLayout koreanItem;
	
	private LinearLayout portugueseItem;
	
	private LinearLayout russianItem;
	
	private LinearLayout thaiItem;
	
	private LinearLayout spanishItem;
	
	/**
	 * Check marks for the rows. updateLanguageSelection only ever sets these to VISIBLE and never
	 * hides one.
	 */
	private ImageView chineseCheck;
	
	private ImageView englishCheck;
	
	private ImageView frenchCheck;
	
	private ImageView germanCheck;
	
	private ImageView italianCheck;
	
	private ImageView japaneseCheck;
	
	private ImageView koreanCheck;
	
	private ImageView portugueseCheck;
	
	private ImageView russianCheck;
	
	private ImageView spanishCheck;
	
	private ImageView thaiCheck;
	
	/**
	 * Eleven separator views, shown and hidden along with the rows. A highlighted row usually
	 * hides the one or two separators numbered next to it, so they don't draw over its selected
	 * background.
	 */
	private View separatorView1;
	
	private View separatorView2;
	
	private View separatorView3;
	
	private View separatorView4;
	
	private View separatorView5;
	
	private View separatorView6;
	
	private View separatorView7;
	
	private View separatorView8;
	
	private View separatorView9;
	
	private View separatorView10;
	
	private View separatorView11;
	
	private TextView titleText;
	
	private ImageView backButton;
	
	/**
	 * Name of the opening screen, taken from the "ISCHARACTER" extra and compared without regard
	 * to case with "charactertranslateactivity" or "talktranslateactivity". It picks which
	 * branches of updateLanguageSelection run and where the back button goes.
	 */
	private String callerActivity;
	
	/**
	 * Code of the language currently in use, from "LANGUAGE_LASTKEY". The row with this code gets
	 * the selected background and check mark. It is set to "zh" if reading the extras throws.
	 */
	private String lastLanguage ="";
	
	/**
	 * Codes already chosen on the character screen, from the "right" and "left" extras.
	 * getStringExtra overwrites the empty defaults, so they become null when an extra is missing.
	 */
	private String rightLanguage ="";
 
	private String leftLanguage ="";
	
	/**
	 * Same as the two fields above, but for the talk screen, from the "talkright" and "talkleft"
	 * extras.
	 */
	private String talkRightLanguage ="";
	
	private String talkLeftLanguage ="";
	
	/**
	 * Text views for the row names, filled again on every onResume.
	 */
	private TextView chineseLabel;
	
	private TextView englishLabel;
	
	private TextView frenchLabel;
	
	private TextView germanLabel;
	
	private TextView italianLabel;
	
	private TextView japaneseLabel;
	
	private TextView koreanLabel;
	
	private TextView portugueseLabel;
	
	private TextView russianLabel;
	
	private TextView thaiLabel;
	
	private TextView spanishLabel;
	
	/**
	 * Sets the list's visible state in eight guarded blocks, one after another. They are plain ifs
	 * in sequence, not else-if, so when a right-side block and a left-side block both match, the
	 * later one wins for any view they both touch. Each block has its own try, so a null field
	 * (which makes equalsIgnoreCase throw) or another exception only skips that one block, and the
	 * rest still run.
	 */
	private void updateLanguageSelection(){
		try{
			// Character screen with the right side set to Chinese: the Chinese row is removed,
			// every other row is reset to the plain background, and the row matching lastLanguage
			// is highlighted. English uses the top-rounded drawable because it becomes the first
			// visible row; Spanish, the last row, uses the bottom drawable.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")&&rightLanguage.equalsIgnoreCase("zh")){
				//选中目标语言是中文
				chineseItem.setVisibility(View.GONE);
				// Hidden along with the Chinese row so no separator is left above the new first
				// row. The English branch sets it to GONE again.
				separatorView1.setVisibility(View.GONE);
				// Clears any highlight on all the other rows before the single match below puts
				// one back.
				englishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				frenchItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				germanItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				blankItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				italianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				koreanItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				japaneseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				portugueseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				russianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				thaiItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				spanishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				if(lastLanguage.equalsIgnoreCase("en")){
					englishItem.setBackgroundResource(R.drawable.list_top_choose);
					englishCheck.setVisibility(View.VISIBLE);
					separatorView1.setVisibility(View.GONE);
					separatorView2.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("fra")){
					frenchItem.setBackgroundResource(R.drawable.list_middle_choose);
					frenchCheck.setVisibility(View.VISIBLE);
					separatorView2.setVisibility(View.GONE);
					separatorView3.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("de")){
					germanItem.setBackgroundResource(R.drawable.list_middle_choose);
					germanCheck.setVisibility(View.VISIBLE);
					separatorView3.setVisibility(View.GONE);
					separatorView4.setVisibility(View.GONE);
				}
				
				// The Italian branch hides separators 5 and 6, not 4 and 5 as the pattern of the
				// branches around it would suggest.
				if(lastLanguage.equalsIgnoreCase("it")){
					italianItem.setBackgroundResource(R.drawable.list_middle_choose);
					italianCheck.setVisibility(View.VISIBLE);
					separatorView5.setVisibility(View.GONE);
					separatorView6.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("jp")){
					japaneseItem.setBackgroundResource(R.drawable.list_middle_choose);
					japaneseCheck.setVisibility(View.VISIBLE);
					separatorView6.setVisibility(View.GONE);
					separatorView7.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("kor")){
					koreanItem.setBackgroundResource(R.drawable.list_middle_choose);
					koreanCheck.setVisibility(View.VISIBLE);
					separatorView7.setVisibility(View.GONE);
					separatorView8.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("pt")){
					portugueseItem.setBackgroundResource(R.drawable.list_middle_choose);
					portugueseCheck.setVisibility(View.VISIBLE);
					separatorView8.setVisibility(View.GONE);
					separatorView9.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("ru")){
					russianItem.setBackgroundResource(R.drawable.list_middle_choose);
					russianCheck.setVisibility(View.VISIBLE);
					separatorView9.setVisibility(View.GONE);
					separatorView10.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("th")){
					thaiItem.setBackgroundResource(R.drawable.list_middle_choose);
					thaiCheck.setVisibility(View.VISIBLE);
					separatorView10.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("spa")){
					spanishItem.setBackgroundResource(R.drawable.list_bottom_choose);
					spanishCheck.setVisibility(View.VISIBLE);
					separatorView11.setVisibility(View.GONE);
				}
			}
		}catch(Exception e){
			
		}
		try{
			// Character screen with the right side set to English. English, German, Korean,
			// French, Italian and Russian are removed, leaving Chinese, the ll5 row, Japanese,
			// Portuguese, Thai and Spanish. For example, with lastLanguage "jp" the Japanese row
			// gets the middle drawable and its check mark, and separators 8 and 1 are hidden.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")&&rightLanguage.equalsIgnoreCase("en")){
				englishItem.setVisibility(View.GONE);
				germanItem.setVisibility(View.GONE);
				koreanItem.setVisibility(View.GONE);
				frenchItem.setVisibility(View.GONE);
				italianItem.setVisibility(View.GONE);
				russianItem.setVisibility(View.GONE);
				
				// Separator 1 and separators 8 to 11 stay visible between the rows that remain.
				// The matching branch below then hides the ones next to the highlighted row.
				separatorView1.setVisibility(View.VISIBLE);
				separatorView2.setVisibility(View.GONE);
				separatorView3.setVisibility(View.GONE);
				separatorView4.setVisibility(View.GONE);
				separatorView5.setVisibility(View.GONE);
				separatorView6.setVisibility(View.GONE);
				separatorView7.setVisibility(View.GONE);
				separatorView8.setVisibility(View.VISIBLE);
				separatorView9.setVisibility(View.VISIBLE);
				separatorView10.setVisibility(View.VISIBLE);
				separatorView11.setVisibility(View.VISIBLE);
				chineseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				portugueseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				russianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				thaiItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				spanishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				// Only codes for rows still visible here are checked. A lastLanguage of "en" or
				// "de" would leave nothing highlighted.
				if(lastLanguage.equalsIgnoreCase("zh")){
					chineseItem.setBackgroundResource(R.drawable.list_top_choose);
					chineseCheck.setVisibility(View.VISIBLE);
					separatorView1.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("jp")){
					japaneseItem.setBackgroundResource(R.drawable.list_middle_choose);
					japaneseCheck.setVisibility(View.VISIBLE);
					separatorView8.setVisibility(View.GONE);
					separatorView1.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("pt")){
					portugueseItem.setBackgroundResource(R.drawable.list_middle_choose);
					portugueseCheck.setVisibility(View.VISIBLE);
					separatorView9.setVisibility(View.GONE);
					separatorView8.setVisibility(View.GONE);
					separatorView10.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("th")){
					thaiItem.setBackgroundResource(R.drawable.list_middle_choose);
					thaiCheck.setVisibility(View.VISIBLE);
					separatorView10.setVisibility(View.GONE);
					separatorView9.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("spa")){
					spanishItem.setBackgroundResource(R.drawable.list_bottom_choose);
					spanishCheck.setVisibility(View.VISIBLE);
					separatorView10.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
				}
			}
		}catch(Exception e){
			
		}
		try{
			// Character screen with the right side set to French, German, Italian, Korean or
			// Russian. Every language row except Chinese is removed, and so is every separator.
			// The ll5 row is not hidden here, so it also stays. For example, right "de" with
			// lastLanguage "zh" leaves Chinese highlighted with the top drawable.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")&&(rightLanguage.equalsIgnoreCase("fra")||rightLanguage.equalsIgnoreCase("de")||rightLanguage.equalsIgnoreCase("it")||rightLanguage.equalsIgnoreCase("kor")||rightLanguage.equalsIgnoreCase("ru"))){
				englishItem.setVisibility(View.GONE);
				germanItem.setVisibility(View.GONE);
				koreanItem.setVisibility(View.GONE);
				frenchItem.setVisibility(View.GONE);
				italianItem.setVisibility(View.GONE);
				russianItem.setVisibility(View.GONE);
				portugueseItem.setVisibility(View.GONE);
				spanishItem.setVisibility(View.GONE);
				japaneseItem.setVisibility(View.GONE);
				thaiItem.setVisibility(View.GONE);
				
				separatorView1.setVisibility(View.GONE);
				separatorView2.setVisibility(View.GONE);
				separatorView3.setVisibility(View.GONE);
				separatorView4.setVisibility(View.GONE);
				separatorView5.setVisibility(View.GONE);
				separatorView6.setVisibility(View.GONE);
				separatorView7.setVisibility(View.GONE);
				separatorView8.setVisibility(View.GONE);
				separatorView9.setVisibility(View.GONE);
				separatorView10.setVisibility(View.GONE);
				separatorView11.setVisibility(View.GONE);
				// Resets only these five backgrounds, not all twelve. Rows hidden above are GONE
				// anyway, so their backgrounds don't show.
				chineseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				portugueseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				russianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				thaiItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				spanishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				if(lastLanguage.equalsIgnoreCase("zh")){
					chineseItem.setBackgroundResource(R.drawable.list_top_choose);
					chineseCheck.setVisibility(View.VISIBLE);
				}
			}
		}catch(Exception e){
			
		}
		try{
			// Character screen with the right side set to Japanese, Portuguese, Thai or Spanish.
			// Only Chinese, English and the ll5 row stay. English is made VISIBLE outright, since
			// an earlier block may have hidden it when both right and left codes are set.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")&&(rightLanguage.equalsIgnoreCase("jp")||rightLanguage.equalsIgnoreCase("pt")||rightLanguage.equalsIgnoreCase("th")||rightLanguage.equalsIgnoreCase("spa"))){
				englishItem.setVisibility(View.VISIBLE);
				germanItem.setVisibility(View.GONE);
				koreanItem.setVisibility(View.GONE);
				frenchItem.setVisibility(View.GONE);
				italianItem.setVisibility(View.GONE);
				russianItem.setVisibility(View.GONE);
				portugueseItem.setVisibility(View.GONE);
				spanishItem.setVisibility(View.GONE);
				japaneseItem.setVisibility(View.GONE);
				thaiItem.setVisibility(View.GONE);
				
				separatorView1.setVisibility(View.VISIBLE);
				separatorView2.setVisibility(View.GONE);
				separatorView3.setVisibility(View.GONE);
				separatorView4.setVisibility(View.GONE);
				separatorView5.setVisibility(View.GONE);
				separatorView6.setVisibility(View.GONE);
				separatorView7.setVisibility(View.GONE);
				separatorView8.setVisibility(View.GONE);
				separatorView9.setVisibility(View.GONE);
				separatorView10.setVisibility(View.GONE);
				separatorView11.setVisibility(View.GONE);
				chineseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				portugueseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				russianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				thaiItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				spanishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				if(lastLanguage.equalsIgnoreCase("zh")){
					chineseItem.setBackgroundResource(R.drawable.list_top_choose);
					chineseCheck.setVisibility(View.VISIBLE);
					separatorView1.setVisibility(View.GONE);
				}
				// English takes the bottom drawable here because it is the last language row left.
				if(lastLanguage.equalsIgnoreCase("en")){
					englishItem.setBackgroundResource(R.drawable.list_bottom_choose);
					englishCheck.setVisibility(View.VISIBLE);
					separatorView1.setVisibility(View.GONE);
				}
			}
		}catch(Exception e){
			
		}
		try{
			// The left-side blocks repeat the four right-side blocks, with leftLanguage in place
			// of rightLanguage. Because they run after them, they override what the right-side
			// blocks did for any view they both set.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")&&leftLanguage.equalsIgnoreCase("zh")){
				chineseItem.setVisibility(View.GONE);
				separatorView1.setVisibility(View.GONE);
				englishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				frenchItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				germanItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				blankItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				italianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				koreanItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				japaneseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				portugueseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				russianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				thaiItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				spanishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				if(lastLanguage.equalsIgnoreCase("en")){
					englishItem.setBackgroundResource(R.drawable.list_top_choose);
					englishCheck.setVisibility(View.VISIBLE);
					separatorView1.setVisibility(View.GONE);
					separatorView2.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("fra")){
					frenchItem.setBackgroundResource(R.drawable.list_middle_choose);
					frenchCheck.setVisibility(View.VISIBLE);
					separatorView2.setVisibility(View.GONE);
					separatorView3.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("de")){
					germanItem.setBackgroundResource(R.drawable.list_middle_choose);
					germanCheck.setVisibility(View.VISIBLE);
					separatorView3.setVisibility(View.GONE);
					separatorView4.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("it")){
					italianItem.setBackgroundResource(R.drawable.list_middle_choose);
					italianCheck.setVisibility(View.VISIBLE);
					separatorView5.setVisibility(View.GONE);
					separatorView6.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("jp")){
					japaneseItem.setBackgroundResource(R.drawable.list_middle_choose);
					japaneseCheck.setVisibility(View.VISIBLE);
					separatorView6.setVisibility(View.GONE);
					separatorView7.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("kor")){
					koreanItem.setBackgroundResource(R.drawable.list_middle_choose);
					koreanCheck.setVisibility(View.VISIBLE);
					separatorView7.setVisibility(View.GONE);
					separatorView8.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("pt")){
					portugueseItem.setBackgroundResource(R.drawable.list_middle_choose);
					portugueseCheck.setVisibility(View.VISIBLE);
					separatorView8.setVisibility(View.GONE);
					separatorView9.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("ru")){
					russianItem.setBackgroundResource(R.drawable.list_middle_choose);
					russianCheck.setVisibility(View.VISIBLE);
					separatorView9.setVisibility(View.GONE);
					separatorView10.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("th")){
					thaiItem.setBackgroundResource(R.drawable.list_middle_choose);
					thaiCheck.setVisibility(View.VISIBLE);
					separatorView10.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
				}
				
				if(lastLanguage.equalsIgnoreCase("spa")){
					spanishItem.setBackgroundResource(R.drawable.list_bottom_choose);
					spanishCheck.setVisibility(View.VISIBLE);
					separatorView11.setVisibility(View.GONE);
				}
			}
		}catch(Exception e){
			
		}
		try{
			// Left side set to English: same rows and separators as the right-side English block.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")&&leftLanguage.equalsIgnoreCase("en")){
				englishItem.setVisibility(View.GONE);
				germanItem.setVisibility(View.GONE);
				koreanItem.setVisibility(View.GONE);
				frenchItem.setVisibility(View.GONE);
				italianItem.setVisibility(View.GONE);
				russianItem.setVisibility(View.GONE);
				
				separatorView1.setVisibility(View.VISIBLE);
				separatorView2.setVisibility(View.GONE);
				separatorView3.setVisibility(View.GONE);
				separatorView4.setVisibility(View.GONE);
				separatorView5.setVisibility(View.GONE);
				separatorView6.setVisibility(View.GONE);
				separatorView7.setVisibility(View.GONE);
				separatorView8.setVisibility(View.VISIBLE);
				separatorView9.setVisibility(View.VISIBLE);
				separatorView10.setVisibility(View.VISIBLE);
				separatorView11.setVisibility(View.VISIBLE);
				chineseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				portugueseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				russianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				thaiItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				spanishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				if(lastLanguage.equalsIgnoreCase("zh")){
					chineseItem.setBackgroundResource(R.drawable.list_top_choose);
					chineseCheck.setVisibility(View.VISIBLE);
					separatorView1.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("jp")){
					japaneseItem.setBackgroundResource(R.drawable.list_middle_choose);
					japaneseCheck.setVisibility(View.VISIBLE);
					separatorView8.setVisibility(View.GONE);
					separatorView1.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("pt")){
					portugueseItem.setBackgroundResource(R.drawable.list_middle_choose);
					portugueseCheck.setVisibility(View.VISIBLE);
					separatorView9.setVisibility(View.GONE);
					separatorView8.setVisibility(View.GONE);
					separatorView10.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("th")){
					thaiItem.setBackgroundResource(R.drawable.list_middle_choose);
					thaiCheck.setVisibility(View.VISIBLE);
					separatorView10.setVisibility(View.GONE);
					separatorView9.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("spa")){
					spanishItem.setBackgroundResource(R.drawable.list_bottom_choose);
					spanishCheck.setVisibility(View.VISIBLE);
					separatorView10.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
				}
			}
		}catch(Exception e){
			
		}
		try{
			// Left side set to French, German, Italian, Korean or Russian: only Chinese and the
			// ll5 row stay, and all separators are hidden.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")&&(leftLanguage.equalsIgnoreCase("fra")||leftLanguage.equalsIgnoreCase("de")||leftLanguage.equalsIgnoreCase("it")||leftLanguage.equalsIgnoreCase("kor")||leftLanguage.equalsIgnoreCase("ru"))){
				englishItem.setVisibility(View.GONE);
				germanItem.setVisibility(View.GONE);
				koreanItem.setVisibility(View.GONE);
				frenchItem.setVisibility(View.GONE);
				italianItem.setVisibility(View.GONE);
				russianItem.setVisibility(View.GONE);
				portugueseItem.setVisibility(View.GONE);
				spanishItem.setVisibility(View.GONE);
				japaneseItem.setVisibility(View.GONE);
				thaiItem.setVisibility(View.GONE);
				
				separatorView1.setVisibility(View.GONE);
				separatorView2.setVisibility(View.GONE);
				separatorView3.setVisibility(View.GONE);
				separatorView4.setVisibility(View.GONE);
				separatorView5.setVisibility(View.GONE);
				separatorView6.setVisibility(View.GONE);
				separatorView7.setVisibility(View.GONE);
				separatorView8.setVisibility(View.GONE);
				separatorView9.setVisibility(View.GONE);
				separatorView10.setVisibility(View.GONE);
				separatorView11.setVisibility(View.GONE);
				chineseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				portugueseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				russianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				thaiItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				spanishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				if(lastLanguage.equalsIgnoreCase("zh")){
					chineseItem.setBackgroundResource(R.drawable.list_top_choose);
					chineseCheck.setVisibility(View.VISIBLE);
				}
			}
		}catch(Exception e){
			
		}
		try{
			// Left side set to Japanese, Portuguese, Thai or Spanish: Chinese, English and the ll5
			// row stay, with English highlighted at the bottom when it is current.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")&&(leftLanguage.equalsIgnoreCase("jp")||leftLanguage.equalsIgnoreCase("pt")||leftLanguage.equalsIgnoreCase("th")||leftLanguage.equalsIgnoreCase("spa"))){
				englishItem.setVisibility(View.VISIBLE);
				germanItem.setVisibility(View.GONE);
				koreanItem.setVisibility(View.GONE);
				frenchItem.setVisibility(View.GONE);
				italianItem.setVisibility(View.GONE);
				russianItem.setVisibility(View.GONE);
				portugueseItem.setVisibility(View.GONE);
				spanishItem.setVisibility(View.GONE);
				japaneseItem.setVisibility(View.GONE);
				thaiItem.setVisibility(View.GONE);
				
				separatorView1.setVisibility(View.VISIBLE);
				separatorView2.setVisibility(View.GONE);
				separatorView3.setVisibility(View.GONE);
				separatorView4.setVisibility(View.GONE);
				separatorView5.setVisibility(View.GONE);
				separatorView6.setVisibility(View.GONE);
				separatorView7.setVisibility(View.GONE);
				separatorView8.setVisibility(View.GONE);
				separatorView9.setVisibility(View.GONE);
				separatorView10.setVisibility(View.GONE);
				separatorView11.setVisibility(View.GONE);
				chineseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				portugueseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				russianItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				thaiItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				spanishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
				if(lastLanguage.equalsIgnoreCase("zh")){
					chineseItem.setBackgroundResource(R.drawable.list_top_choose);
					chineseCheck.setVisibility(View.VISIBLE);
					separatorView1.setVisibility(View.GONE);
				}
				if(lastLanguage.equalsIgnoreCase("en")){
					englishItem.setBackgroundResource(R.drawable.list_bottom_choose);
					englishCheck.setVisibility(View.VISIBLE);
					separatorView1.setVisibility(View.GONE);
				}
			}
		}catch(Exception e){
			
		}
		try{
			// On the talk screen, only Chinese and English are offered. Whichever one the right
			// side already uses is removed, so exactly one language row is left, and it is
			// highlighted if it matches lastLanguage. The ll5 row is hidden too.
			if(callerActivity.equalsIgnoreCase("talktranslateactivity")){
				if(talkRightLanguage.equalsIgnoreCase("zh")){//如果右边语言为中文
					chineseItem.setVisibility(View.GONE);
					germanItem.setVisibility(View.GONE);
					frenchItem.setVisibility(View.GONE);
					koreanItem.setVisibility(View.GONE);
					japaneseItem.setVisibility(View.GONE);
					blankItem.setVisibility(View.GONE);
					italianItem.setVisibility(View.GONE);
					blankItem.setVisibility(View.GONE);
					portugueseItem.setVisibility(View.GONE);
					russianItem.setVisibility(View.GONE);
					thaiItem.setVisibility(View.GONE);
					spanishItem.setVisibility(View.GONE);
					separatorView1.setVisibility(View.GONE);
					separatorView2.setVisibility(View.GONE);
					separatorView3.setVisibility(View.GONE);
					separatorView4.setVisibility(View.GONE);
					separatorView5.setVisibility(View.GONE);
					separatorView6.setVisibility(View.GONE);
					separatorView7.setVisibility(View.GONE);
					separatorView8.setVisibility(View.GONE);
					separatorView9.setVisibility(View.GONE);
					separatorView10.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
					// Only English remains here, so it alone is reset and then given the top
					// drawable if it is current.
					englishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
					if(lastLanguage.equalsIgnoreCase("en")){
						englishItem.setBackgroundResource(R.drawable.list_top_choose);
						englishCheck.setVisibility(View.VISIBLE);
						separatorView1.setVisibility(View.GONE);
					}
				}
				
				// Mirror case: with the right side in English, every row except Chinese is hidden.
				if(talkRightLanguage.equalsIgnoreCase("en")){//如果右边语言为英文
					englishItem.setVisibility(View.GONE);
					germanItem.setVisibility(View.GONE);
					frenchItem.setVisibility(View.GONE);
					koreanItem.setVisibility(View.GONE);
					japaneseItem.setVisibility(View.GONE);
					blankItem.setVisibility(View.GONE);
					italianItem.setVisibility(View.GONE);
					blankItem.setVisibility(View.GONE);
					portugueseItem.setVisibility(View.GONE);
					russianItem.setVisibility(View.GONE);
					thaiItem.setVisibility(View.GONE);
					spanishItem.setVisibility(View.GONE);
					
					separatorView1.setVisibility(View.GONE);
					separatorView2.setVisibility(View.GONE);
					separatorView3.setVisibility(View.GONE);
					separatorView4.setVisibility(View.GONE);
					separatorView5.setVisibility(View.GONE);
					separatorView7.setVisibility(View.GONE);
					separatorView6.setVisibility(View.GONE);
					separatorView8.setVisibility(View.GONE);
					separatorView9.setVisibility(View.GONE);
					separatorView10.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
					chineseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
					if(lastLanguage.equalsIgnoreCase("zh")){
						chineseItem.setBackgroundResource(R.drawable.list_top_choose);
						chineseCheck.setVisibility(View.VISIBLE);
						separatorView1.setVisibility(View.GONE);
					}
				}
			}
		}catch(Exception e){
			
		}
		
		// Same two cases for the talk screen's left side. Running after the right-side block, this
		// wins if both codes are set.
		try{
			if(callerActivity.equalsIgnoreCase("talktranslateactivity")){
				if(talkLeftLanguage.equalsIgnoreCase("zh")){//如果左边语言为中文
					chineseItem.setVisibility(View.GONE);
					germanItem.setVisibility(View.GONE);
					frenchItem.setVisibility(View.GONE);
					koreanItem.setVisibility(View.GONE);
					japaneseItem.setVisibility(View.GONE);
					blankItem.setVisibility(View.GONE);
					italianItem.setVisibility(View.GONE);
					blankItem.setVisibility(View.GONE);
					portugueseItem.setVisibility(View.GONE);
					russianItem.setVisibility(View.GONE);
					thaiItem.setVisibility(View.GONE);
					spanishItem.setVisibility(View.GONE);
					separatorView1.setVisibility(View.GONE);
					separatorView2.setVisibility(View.GONE);
					separatorView3.setVisibility(View.GONE);
					separatorView4.setVisibility(View.GONE);
					separatorView5.setVisibility(View.GONE);
					separatorView6.setVisibility(View.GONE);
					separatorView7.setVisibility(View.GONE);
					separatorView8.setVisibility(View.GONE);
					separatorView9.setVisibility(View.GONE);
					separatorView10.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
					englishItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
					if(lastLanguage.equalsIgnoreCase("en")){
						englishItem.setBackgroundResource(R.drawable.list_top_choose);
						englishCheck.setVisibility(View.VISIBLE);
						separatorView1.setVisibility(View.GONE);
					}
				}
				
				if(talkLeftLanguage.equalsIgnoreCase("en")){//如果左边语言为英文
					englishItem.setVisibility(View.GONE);
					germanItem.setVisibility(View.GONE);
					frenchItem.setVisibility(View.GONE);
					koreanItem.setVisibility(View.GONE);
					japaneseItem.setVisibility(View.GONE);
					blankItem.setVisibility(View.GONE);
					italianItem.setVisibility(View.GONE);
					blankItem.setVisibility(View.GONE);
					portugueseItem.setVisibility(View.GONE);
					russianItem.setVisibility(View.GONE);
					thaiItem.setVisibility(View.GONE);
					spanishItem.setVisibility(View.GONE);
					
					separatorView1.setVisibility(View.GONE);
					separatorView2.setVisibility(View.GONE);
					separatorView3.setVisibility(View.GONE);
					separatorView4.setVisibility(View.GONE);
					separatorView5.setVisibility(View.GONE);
					separatorView6.setVisibility(View.GONE);
					separatorView7.setVisibility(View.GONE);
					separatorView8.setVisibility(View.GONE);
					separatorView9.setVisibility(View.GONE);
					separatorView10.setVisibility(View.GONE);
					separatorView11.setVisibility(View.GONE);
					chineseItem.setBackgroundResource(getResources().getColor(R.color.bg_trans));
					if(lastLanguage.equalsIgnoreCase("zh")){
						chineseItem.setBackgroundResource(R.drawable.list_top_choose);
						chineseCheck.setVisibility(View.VISIBLE);
						separatorView1.setVisibility(View.GONE);
					}
				}
			}
		}catch(Exception e){
			
		}
	}
	
	@Override
	protected void initViews() {
		// Binds every view from the layout set in onCreate. It has to run before initData and
		// updateLanguageSelection, which dereference these fields without null checks.
		titleText=(TextView)findViewById(R.id.set_bar_tv);
		backButton=(ImageView)findViewById(R.id.set_bar_left_iv);
		chineseItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll1);
		englishItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll2);
		frenchItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll3);
		germanItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll4);
		blankItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll5);
		italianItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll6);
		japaneseItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll7);
		koreanItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll8);
		portugueseItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll9);
		russianItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll10);
		thaiItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll11);
		spanishItem=(LinearLayout)findViewById(R.id.sourcelanguage_ll12);
		
		// Row 5 has no check mark or label, so there are ids for 1 to 4 and 6 to 12 only.
		chineseCheck=(ImageView)findViewById(R.id.sourcelanguage_iv1);
		englishCheck=(ImageView)findViewById(R.id.sourcelanguage_iv2);
		frenchCheck=(ImageView)findViewById(R.id.sourcelanguage_iv3);
		germanCheck=(ImageView)findViewById(R.id.sourcelanguage_iv4);
		italianCheck=(ImageView)findViewById(R.id.sourcelanguage_iv6);
		japaneseCheck=(ImageView)findViewById(R.id.sourcelanguage_iv7);
		koreanCheck=(ImageView)findViewById(R.id.sourcelanguage_iv8);
		portugueseCheck=(ImageView)findViewById(R.id.sourcelanguage_iv9);
		russianCheck=(ImageView)findViewById(R.id.sourcelanguage_iv10);
		thaiCheck=(ImageView)findViewById(R.id.sourcelanguage_iv11);
		spanishCheck=(ImageView)findViewById(R.id.sourcelanguage_iv12);
		
		chineseLabel=(TextView)findViewById(R.id.sourcelanguage_cn);
		englishLabel=(TextView)findViewById(R.id.sourcelanguage_en);
		frenchLabel=(TextView)findViewById(R.id.sourcelanguage_fa);
		germanLabel=(TextView)findViewById(R.id.sourcelanguage_de);
		italianLabel=(TextView)findViewById(R.id.sourcelanguage_yidali);
		japaneseLabel=(TextView)findViewById(R.id.sourcelanguage_riyu);
		koreanLabel=(TextView)findViewById(R.id.sourcelanguage_hanyu);
		portugueseLabel=(TextView)findViewById(R.id.sourcelanguage_putaoya);
		russianLabel=(TextView)findViewById(R.id.sourcelanguage_eluosi);
		thaiLabel=(TextView)findViewById(R.id.sourcelanguage_taiyu);
		spanishLabel=(TextView)findViewById(R.id.sourcelanguage_xibanya);
		
		// Separator ids view_v1 to view_v11 map one-to-one onto separatorView1 to separatorView11.
		separatorView1=findViewById(R.id.view_v1);
		separatorView2=findViewById(R.id.view_v2);
		separatorView3=findViewById(R.id.view_v3);
		separatorView4=findViewById(R.id.view_v4);
		separatorView5=findViewById(R.id.view_v5);
		separatorView6=findViewById(R.id.view_v6);
		separatorView7=findViewById(R.id.view_v7);
		separatorView8=findViewById(R.id.view_v8);
		separatorView9=findViewById(R.id.view_v9);
		separatorView10=findViewById(R.id.view_v10);
		separatorView11=findViewById(R.id.view_v11);
	}
	
	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
		chineseItem.setOnClickListener(this);
		englishItem.setOnClickListener(this);
		frenchItem.setOnClickListener(this);
		germanItem.setOnClickListener(this);
		blankItem.setOnClickListener(this);
		italianItem.setOnClickListener(this);
		japaneseItem.setOnClickListener(this);
		koreanItem.setOnClickListener(this);
		portugueseItem.setOnClickListener(this);
		russianItem.setOnClickListener(this);
		thaiItem.setOnClickListener(this);
		spanishItem.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent lanIntent;
		switch (v.getId()) {
		case R.id.set_bar_left_iv:
			Intent intent = new Intent();
			// CLEAR_TOP brings back an existing instance of the target and removes activities
			// above it, including this one, so no finish call is needed on this path. For any
			// other caller value, nothing is started.
			if(callerActivity.equalsIgnoreCase("charactertranslateactivity")){
				intent.setClass(this, CharactersTranslateActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}else if(callerActivity.equalsIgnoreCase("talktranslateactivity")){
				intent.setClass(this, TalkTranslateActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			break;
		case R.id.sourcelanguage_ll1:
			// Builds a result intent with the chosen code. It is only handed back through
			// setResult, so the class and flag set on it don't launch anything here. The caller
			// reads "LANGUAGE_RESULTKEY" from it.
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "zh");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Each row returns RESULT_CANCELED, not RESULT_OK. The receiving screen has to accept
			// that code to see the selection.
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll2:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "en");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll3:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "fra");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll4:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "de");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll5:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			// The ll5 row returns a single space as its code, which matches none of the codes
			// updateLanguageSelection compares against.
			lanIntent.putExtra("LANGUAGE_RESULTKEY", " ");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll6:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "it");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll7:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "jp");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll8:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "kor");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll9:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "pt");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll10:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "ru");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll11:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "th");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		case R.id.sourcelanguage_ll12:
			lanIntent = new Intent();
			lanIntent.setClass(this, CharactersTranslateActivity.class);
			lanIntent.putExtra("LANGUAGE_RESULTKEY", "spa");
			lanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(Activity.RESULT_CANCELED, lanIntent);
	        finish();
			break;
		default:
			break;
		}
	}
	/* 初始页面 */
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initViews so findViewById can find the rows. initData
		// comes next, and updateLanguageSelection runs last because it needs both the bound views
		// and the extras read below.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_language);
		initViews();
		initData();
		//接收由哪个页面发起的跳转，如果是主页面则为：charactertranslateactivity,如果是自由对话页面则为 ：talktranslateactivity
		Intent intent= this.getIntent();
		// If the intent has no extras, getExtras returns null and the call throws. The catch then
		// sets lastLanguage to "zh", but callerActivity keeps whatever was assigned before the
		// throw.
		try{
			callerActivity = intent.getStringExtra("ISCHARACTER");
			lastLanguage = intent.getExtras().getString("LANGUAGE_LASTKEY");
			Log.i("lastLanguage--------------", lastLanguage);
		}catch(Exception e){
			lastLanguage = "zh";
		}
		// Each extra is read in its own try, so a failure in one leaves the others untouched. A
		// missing extra gives null, and the matching blocks in updateLanguageSelection are then
		// skipped through their own catches.
		try{
			rightLanguage = intent.getStringExtra("right");
			Log.i("rightLanguage----目标语言-------", rightLanguage);
		}catch(Exception e){
		}
		try{
			leftLanguage = intent.getStringExtra("left");
		}catch(Exception e){
			
		}
		try{
			talkLeftLanguage = intent.getStringExtra("talkleft");
		}catch(Exception e){
			
		}
		try{
			talkRightLanguage = intent.getStringExtra("talkright");
		}catch(Exception e){
			
		}
		// Runs once per creation. Visibility isn't recalculated in onResume, so the list keeps
		// this state until the activity is created again.
		updateLanguageSelection();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Intent intent= this.getIntent();
		try{
			// A "btnleft" extra equal to "btnllanguage" selects the SOURCE_LANGUAGETP title. If
			// both button extras match, the "btnright" check below runs second and its title wins.
			String isLeftLanguageButton = intent.getStringExtra("btnleft");
			if("btnllanguage".equalsIgnoreCase(isLeftLanguageButton)){
				titleText.setText(StringTable.getInstance().getText("SOURCE_LANGUAGETP", this));
			}
		}catch(Exception e){
			
		}
		try{
			String isRightLanguageButton = intent.getStringExtra("btnright");
			if("btnrlanguage".equalsIgnoreCase(isRightLanguageButton)){
				titleText.setText(StringTable.getInstance().getText("SOURCE_LANGUAGE", this));
			}
		}catch(Exception e){
			
		}
		// Each label is filled from its own StringTable key. Row 5 has no label, so it is left as
		// the layout defines it.
		chineseLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATF", this));
		englishLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATG", this));
		frenchLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATGFA", this));
		germanLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATGDE", this));
		italianLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATGYIDALI", this));
		japaneseLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATJAPANESE", this));
		koreanLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATHANYU", this));
		portugueseLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATPUTAOYA", this));
		russianLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATELUOSI", this));
		thaiLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATTAIGUO", this));
		spanishLabel.setText(StringTable.getInstance().getText("CHARACTER_TRANSLATXIBANYA", this));
	}
}
