/*
 * Drives the eSDC MIDlet through Phone as a user would: each test starts a new headless run,
 * chooses or accepts an SMS centre, walks the trial menus, and checks the exact SMS line the stub
 * connection prints, the screen shown after it, or that nothing was sent. Order matters inside a
 * test: each sms() call moves Phone's read position past one SMS line, so later sms() and sent()
 * checks see only newer sends. The properties sms.offline and user.home are set by single tests in
 * the shared JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.app.Config;

/** The jobs of the trial part, each from the MIDlet's start, as a user reaches them. */
public class eSDCTest {

  /**
   * The trial build lists these menus but opens each only to a notice; the test below visits every
   * one and expects no SMS.
   */
  private static final String[] LOCKED_MENUS = {"Isi Pulsa Menu", "Isi Pulsa Multi", "Transaksi Multi",
    "Cek Rekap", "Cek Harga Dasar", "Ganti PIN", "Komplen Transaksi", "Perubahan Data", "Daftar Downline",
    "Transf Saldo ke DL", "Kode Voucher"};

  /**
   * A new folder per test; only the restart test points user.home at it, so file record stores
   * outlive the restart within that test but not across tests.
   */
  @Rule
  public TemporaryFolder home = new TemporaryFolder();

  /** Cek Saldo with PIN 1234, which must go to the given SMS centre. */
  private static void cekSaldoGoesTo(Phone phone, String smsCenter) {
    // fill picks the first TextField whose trimmed label starts with "Pin", waiting until the form
    // shows one.
    phone.open("Cek Saldo").fill("Pin", "1234").press("OK");
    assertEquals(new StringBuffer().append("sms://").append(smsCenter).append(" S.1234").toString(), phone.sms());
    phone.shows(new StringBuffer().append("Sukses! Terkirim ke nomor ").append(smsCenter).toString());
  }

  /**
   * Fills all six payment fields; the password test reuses it because Isi Password wants a payment
   * sent first.
   */
  private static void fillPayment(Phone phone) {
    phone.open("Konfirmasi Aplikasi").fill("Nama", "Budi Santoso").fill("Bank", "BCA").fill("Jumlah", "20750")
      .fill("Tanggal", "12122026").fill("Waktu", "1430").fill("ID Reseller", "R01").press("Kirim");
  }

  @Test
  public void startShowsSplashThenSmsCenterMenu() {
    Phone phone = Phone.start();
    // shows returns the splash once it holds [Keluar]; its text must also list [Lanjut].
    assertTrue(Phone.text(phone.shows("[Keluar]")).indexOf("[Lanjut]") >= 0);
    phone.press("Lanjut");
    // Items are joined one per line, so this checks their order too.
    assertTrue(Phone.text(phone.shows("Sms Center")).indexOf("XL\nAS\nIM3\n3(Three)\n") >= 0);
  }

  @Test
  public void smsCenterChosenFromListIsStoredAndReopens() {
    Phone phone = Phone.start();
    // The centre list shows the number with spaces, but the stored centre in the next line has
    // none.
    phone.press("Lanjut").pick("XL", "Pilih").pick("08180 99999 03", "Simpan");
    phone.shows("No SMS Center 081809999903");
    phone.shows("Isi Password");
    phone.press("SmsCenter").shows("3(Three)");
    phone.pick("AS", "Pilih").pick("085222888588", "Simpan").shows("Isi Password");
    cekSaldoGoesTo(phone, "085222888588");
  }

  @Test
  public void isiPulsaCepatSendsTopupToSmsCentre() {
    Phone phone = Phone.inTrial();
    phone.open("Isi Pulsa Cepat").fill("Kode Vouch", "S10").fill("No HP", "081234567890").fill("Pin", "1234")
      .press("Kirim");
    assertEquals("sms://08997973232 I.S10.081234567890.1234", phone.sms());
    phone.shows("Sukses! Terkirim ke nomor 08997973232");
  }

  @Test
  public void cekSaldoSendsBalanceRequestToSmsCentre() {
    cekSaldoGoesTo(Phone.inTrial(), "08997973232");
  }

  @Test
  public void menusLockedInTrialShowInfoCustomer2() {
    Phone phone = Phone.inTrial();
    for (int i = 0; i < LOCKED_MENUS.length; i++) {
      // open first waits for the trial menu, so Kembali must lead back there for the next item.
      phone.open(LOCKED_MENUS[i]).shows("Menu ini belum aktif");
      phone.press("Kembali");
    }
    // Nothing printed since start means no locked menu sent anything.
    assertFalse(phone.sent());
  }

  @Test
  public void infoCustomerShowsItsText() {
    Phone phone = Phone.inTrial();
    phone.open("Info Customer").shows("Selama masa percobaan");
  }

  @Test
  public void caraDepositShowsItsText() {
    Phone phone = Phone.inTrial();
    phone.open("Cara Deposit").shows("Transfer dana deposit");
  }

  @Test
  public void pendaftaranGoesToRegistrationNumberThenSmsCentreAgain() {
    Phone phone = Phone.inTrial();
    phone.open("Pendaftaran").fill("Nama", "Budi").fill("Alamat", "Jl. Mawar 1").fill("No HP", "081234567890")
      .press("Kirim");
    assertEquals("sms://081910003737 DAFTAR Agen#Budi#Jl. Mawar 1#081234567890", phone.sms());
    phone.shows("Sukses! Terkirim ke nomor 081910003737");
    cekSaldoGoesTo(phone, "08997973232");
  }

  @Test
  public void pendaftaranWithNoNetworkAlertsThenSmsCentreAgain() {
    Phone phone = Phone.inTrial();
    // Set after inTrial so the start is unaffected; the stub reads it on each send, and finally
    // clears it for later tests in the same JVM.
    System.setProperty("sms.offline", "true");
    try {
      phone.open("Pendaftaran").fill("Nama", "Budi").fill("Alamat", "Jl. Mawar 1").fill("No HP", "081234567890")
        .press("Kirim").shows("Gagal! Tidak terkirim ke nomor 081910003737");
      // Waits for the worker to end so the property is cleared and sent() is checked only after
      // its send attempt finished.
      phone.idle();
    }
    finally {
      System.clearProperty("sms.offline");
    }
    assertFalse(phone.sent());
    phone.press("Kembali");
    cekSaldoGoesTo(phone, "08997973232");
  }

  @Test
  public void konfirmasiDepositGoesToDepositNumberThenSmsCentreAgain() {
    Phone phone = Phone.inTrial();
    phone.open("Konfirmasi Deposit").fill("ID Agen", "AG01").fill("Nama", "Budi").fill("Nominal", "100123")
      .fill("Bank", "BCA").fill("Tanggal", "121226").press("Kirim");
    assertEquals("sms://081910003838 AG01.Budi.100123.BCA.121226.Reload", phone.sms());
    phone.shows("Sukses! Terkirim ke nomor 081910003838");
    cekSaldoGoesTo(phone, "08997973232");
  }

  @Test
  public void konfirmasiAplikasiGoesToSellerThenSmsCentreAgain() {
    Phone phone = Phone.inTrial();
    fillPayment(phone);
    String sms = phone.sms();
    // The password in the text varies, so only the fixed head and tail are checked; the SMS is the
    // failure message.
    assertTrue(sms, sms.startsWith("sms://081200000001 Konf. eSDC V4.0, Terima kasih atas pembayaran Sdr. "
      + "Budi Santoso di Bank BCA Rp. 20750,- Tgl. 12122026 pk.1430 Password Anda : "));
    assertTrue(sms, sms.endsWith(" Res. R01"));
    phone.shows("Sukses! Terkirim ke nomor 081200000001");
    cekSaldoGoesTo(phone, "08997973232");
  }

  @Test
  public void konfirmasiAplikasiAlertsForEachEmptyField() {
    Phone phone = Phone.inTrial();
    // Each press with one more field filled shows the alert for the next empty field, so the order
    // of checks is fixed.
    phone.open("Konfirmasi Aplikasi").press("Kirim").shows("Nama Belum diisi");
    phone.fill("Nama", "Budi Santoso").press("Kirim").shows("Bank Belum diisi");
    phone.fill("Bank", "BCA").press("Kirim").shows("Jumlah Uang Belum diisi");
    phone.fill("Jumlah", "20750").press("Kirim").shows("Tanggal Belum diisi");
    phone.fill("Tanggal", "12122026").press("Kirim").shows("Waktu Belum diisi");
    assertFalse(phone.sent());
  }

  @Test
  public void isiPasswordAsksToPayFirstThenRejectsWrongCode() {
    Phone phone = Phone.inTrial();
    phone.open("Isi Password").shows("Sebelum mengisi Password");
    phone.press("OK");
    fillPayment(phone);
    // Read only to move past this SMS; its content is checked elsewhere.
    phone.sms();
    phone.shows("Sukses! Terkirim ke nomor 081200000001");
    phone.open("Isi Password").fill("Password", "SALAH").press("OK").shows("Kode Anda Salah");
    phone.shows("Password:");
  }

  @Test
  public void keluarEndsMidlet() {
    Phone phone = Phone.inTrial();
    phone.press("Keluar").ended();
  }

  @Test
  public void emptyPinShowsAlertAndSendsNothing() {
    Phone phone = Phone.inTrial();
    phone.open("Isi Pulsa Cepat").fill("Kode Vouch", "S10").fill("No HP", "081234567890").press("Kirim")
      .shows("PIN Anda Masih kosong");
    phone.shows("Isi Pulsa Cepat");
    phone.press("Kembali").open("Cek Saldo").press("OK").shows("PIN Anda Masih kosong");
    assertFalse(phone.sent());
  }

  @Test
  public void trialEndsAfterNineSends() {
    Phone phone = Phone.inTrial();
    // Nine sends succeed; the tenth, a top-up, is refused.
    for (int i = 0; i < 9; i++) {
      cekSaldoGoesTo(phone, "08997973232");
    }
    phone.open("Isi Pulsa Cepat").fill("Kode Vouch", "S10").fill("No HP", "081234567890").fill("Pin", "1234")
      .press("Kirim");
    String end = Phone.text(phone.shows("Masa Percobaan"));
    // From the first '[' on lie the command labels; only Keluar is left.
    assertEquals("[Keluar]\n", end.substring(end.indexOf('[')));
    assertFalse(phone.sent());
  }

  @Test
  public void restartKeepsSmsCentreAndTrialCount() {
    // Config derives its path from user.home; the assert confirms the stores land in the temporary
    // folder.
    System.setProperty("user.home", this.home.getRoot().getPath());
    assertTrue(Config.getConfigPath().getPath().startsWith(this.home.getRoot().getPath()));
    Phone phone = Phone.start("--rms", "file");
    phone.press("Lanjut").pick("IM3", "Pilih").pick("085664195000", "Simpan").shows("Isi Password");
    // Eight sends here plus one after the restart make nine, so the second Cek Saldo of the new
    // run is the refused tenth.
    for (int i = 0; i < 8; i++) {
      cekSaldoGoesTo(phone, "085664195000");
    }
    phone.press("Keluar").ended();

    phone = Phone.start("--rms", "file");
    // After Lanjut the trial menu comes at once, since the stored centre skips the operator list.
    phone.press("Lanjut");
    cekSaldoGoesTo(phone, "085664195000");
    phone.open("Cek Saldo").fill("Pin", "1234").press("OK").shows("Masa Percobaan");
    assertFalse(phone.sent());
  }
}
