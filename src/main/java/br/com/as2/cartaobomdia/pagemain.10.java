package br.com.as2.cartaobomdia;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import de.amberhome.viewpager.AHViewPager;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
	public Common __c = null;
	public B4XViewWrapper.XUI xui = null;
	public int backPressCount = 0;
	
	public AHViewPager _pager = null;
	public b4xdrawer drawer = null;
	public b4xdialog dialog = null;
	public funcoes appFunctions = null;
	public dbutils3 dbUtils = null;
	public b4xpages pages = null;
	
	
	/**
	 * Decides whether the page may close on Back. Checks run in order (drawer, dialog, pager,
	 * repeated press), and the first that acts returns False to keep the page open. Only the last
	 * state returns True.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
			this.parent = parent;
		}
		pagemain parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						if (true) break;

					case 1:
						this.state = 8;
						// Hiding an open drawer consumes the Back press.
						if (parent.drawer.IsInitialized()) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 4;
						if (true) break;

					case 4:
						this.state = 7;
						if (parent.drawer.isVisible()) {
							this.state = 6;
						}
						if (true) break;

					case 6:
						this.state = 7;
						parent.drawer.setVisible(false);
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 7:
						this.state = 8;
						if (true) break;

					case 8:
						this.state = 21;
						if (parent.dialog.IsInitialized()) {
							this.state = 10;
						}
						if (true) break;

					case 10:
						this.state = 11;
						if (true) break;

					case 11:
						this.state = 20;
						if (parent.dialog.isVisible()) {
							this.state = 13;
						}
						if (true) break;

					case 13:
						this.state = 14;
						if (true) break;

					case 14:
						this.state = 19;
						// -3: cancel response
						if (parent.dialog.hasResponse(-3)) {
							this.state = 16;
						}
						if (true) break;

					case 16:
						this.state = 19;
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 19:
						this.state = 20;
						if (true) break;

					case 20:
						this.state = 21;
						if (true) break;

					case 21:
						this.state = 32;
						if (parent._pager.IsInitialized()) {
							this.state = 23;
						}
						if (true) break;

					case 23:
						this.state = 24;
						if (true) break;

					case 24:
						// go back one page instead of closing
						this.state = 31;
						// Maps the current page to a case index: page 3 gives 0, page 2 gives 1,
						// page 1 gives 2. Page 0 or any other value matches no case and falls
						// through to the double-press check, so Back steps 3 to 2 to 1 to 0 before
						// it can close.
						switch (BA.switchObjectToInt(parent._pager.getCurrentPage(), (int) (3), (int) (2), (int) (1))) {
							case 0: {
								this.state = 26;
								if (true) break;
							}
							case 1: {
								this.state = 28;
								if (true) break;
							}
							case 2: {
								this.state = 30;
								if (true) break;
							}
						}
						if (true) break;

					case 26:
						this.state = 31;
						parent._pager.setCurrentPage((int) (2));
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 28:
						this.state = 31;
						parent._pager.setCurrentPage((int) (1));
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 30:
						this.state = 31;
						parent._pager.setCurrentPage((int) (0));
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 31:
						this.state = 32;
						if (true) break;

					case 32:
						this.state = 33;
						// Counted only when no drawer, cancellable dialog or pager page consumed
						// the press.
						parent.backPressCount = parent.backPressCount + 1;
						if (true) break;

					case 33:
						this.state = 36;
						// Exactly one press shows the hint and keeps the page open; any other
						// count lets it close.
						if (parent.backPressCount == 1) {
							this.state = 35;
						}
						if (true) break;

					case 35:
						this.state = 36;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Pressione Voltar novamente para sair"), Common.False);
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 36:
						this.state = -1;
						//Return True to allow the page to close.
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					default:
						break;
				}
			}
		}
	}

	
	/**
	 * Quick backup: confirms, confirms again if the table is empty, then copies the database file
	 * to the backup folder and shares the copy.
	 */
	public static class ResumableSub_BackupRapido extends BA.ResumableSub {
		int _result = 0;
		CSBuilder _cs = null;
		String _nomearqbak = "";
		pagemain parent;

		public ResumableSub_BackupRapido(pagemain parent) {
			this.parent = parent;
		}
		
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							this.state = 1;
							Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja fazer o backup rápido?"), BA.ObjectToCharSequence("Backup Rápido"), "Sim", "", "Cancelar",
									(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)), ba, true);
							// Suspends until the message box answers; resumes in the next state
							// with the response in result[0].
							Common.WaitFor("msgbox_result", ba, this, null);
							this.state = 22;
							return;
						case 22:
							this.state = 1;
							_result = (int) result[0];
							if (true) break;

						case 1:
							this.state = 4;
							if (_result != DialogResponse.POSITIVE) {
								this.state = 3;
							}
							if (true) break;

						case 3:
							// cancelled
							this.state = 4;
							// Returns before the database is closed or the formats are changed, so
							// there is nothing to restore.
							return;

						case 4:
							this.state = 5;
							_cs = new CSBuilder();
							if (true) break;

						case 5:
							this.state = 12;
							// An empty where clause counts every row of "lista".
							if (parent.dbUtils.getTotalRecords(ba, parent.pages.getInstance(ba)._sql_ia, "lista", "") == 0) {
								this.state = 7;
							}
							if (true) break;

						case 7:
							// the table is empty: ask again before making an empty backup
							this.state = 8;
							_cs.Initialize();
							_cs.Color(-5103070).Bold().Append((CharSequence) (BA.ObjectToCharSequence("ATENÇÃO!"))).Pop().Append((CharSequence) (BA.ObjectToCharSequence(Common.CRLF))).Append((CharSequence) (BA.ObjectToCharSequence("Não existem registros na tabela."))).Pop().Append((CharSequence) (BA.ObjectToCharSequence(Common.CRLF))).Append((CharSequence) (BA.ObjectToCharSequence("O arquivo de backup estará vazio!"))).Append((CharSequence) (BA.ObjectToCharSequence(Common.CRLF))).Append((CharSequence) (BA.ObjectToCharSequence("Deseja fazer o backup?")));
							_cs.PopAll();
							Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Backup SEM dados"), "Confirmar", "", "Cancelar",
									(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)), ba, true);
							Common.WaitFor("msgbox_result", ba, this, null);
							this.state = 23;
							return;
						case 23:
							this.state = 8;
							_result = (int) result[0];
							if (true) break;

						case 8:
							this.state = 11;
							if (_result != DialogResponse.POSITIVE) {
								this.state = 10;
							}
							if (true) break;

						case 10:
							// cancelled
							this.state = 11;
							return;

						case 11:
							this.state = 12;
							if (true) break;

						case 12:
							this.state = 13;
							_nomearqbak = "";
							// The formats are changed only to build the file name. ddMMyyyy plus
							// HHmm adds 12 digits, giving "bomdia_ia_" + 12 digits + ".dbbkp".
							DateTime.setDateFormat("ddMMyyyy");
							DateTime.setTimeFormat("HHmm");
							_nomearqbak = "bomdia_ia_" + DateTime.Date(DateTime.getNow()) + DateTime.Time(DateTime.getNow()) + ".dbbkp";
							// the database is closed while it is copied
							parent.pages.getInstance(ba)._sql_ia.Close();
							if (true) break;

						case 13:
							//try
							this.state = 18;
							// Any exception from the copy or the share jumps to state 17 and is
							// logged and toasted, not rethrown.
							this.catchState = 17;
							this.state = 15;
							if (true) break;

						case 15:
							this.state = 18;
							this.catchState = 17;
							File.Copy(parent.pages.getInstance(ba).backupSourcePath, parent.pages.getInstance(ba).backupTargetDir, parent.pages.getInstance(ba).backupFolder.folderPath, _nomearqbak);
							parent._sharebackup(_nomearqbak);
							if (true) break;

						case 17:
							this.state = 18;
							// Reset so an exception inside the handler is rethrown rather than
							// caught again.
							this.catchState = 0;
							Common.LogImpl("010092581", Common.LastException(ba).getMessage(), 0);
							Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao efetuar o backup." + Common.CRLF + "Contate o suporte!"), Common.False);
							if (true) break;

						case 18:
							//finally
							this.state = 21;
							this.catchState = 0;
							// Runs after both success and failure. It reopens the database from
							// the same path that was copied.
							if (parent.pages.getInstance(ba)._sql_ia.IsInitialized() == Common.False) {
								this.state = 20;
							}
							if (true) break;

						case 20:
							this.state = 21;
							parent.pages.getInstance(ba)._sql_ia.Initialize(parent.pages.getInstance(ba).backupSourcePath, parent.pages.getInstance(ba).backupTargetDir, Common.False);
							if (true) break;

						case 21:
							this.state = -1;
							// Restores the app's own formats, which the file name step replaced.
							DateTime.setDateFormat(parent.appFunctions.getDateFormat(ba));
							DateTime.setTimeFormat(parent.appFunctions.getTimeFormat(ba));
							if (true) break;

						default:
							break;
					}
				} catch (Exception e) {
					// A zero catch state means the exception was thrown outside the try block, so
					// it propagates.
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
