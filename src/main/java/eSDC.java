/*
 * A MIDP application that turns form input into short text commands and sends them by SMS to a
 * selected service number, with a trial and activation scheme kept in a record store. Startup
 * loads saved settings and builds every list, form and alert, then shows a logo canvas whose Next
 * command leads to the SMS centre menu, the trial menu or the full menu. commandAction is the
 * single listener: it tells the implicit lists apart by menuState, builds a new input form per
 * menu entry into shared TextField fields, and on a send command fills request and starts a worker
 * thread running run(). run() sends request to smsCenterNumber and ends any temporary redirect
 * kept in previousNumber. Four records hold, in order, the activation code, the login flag, the
 * trial state counter and the SMS centre number, and every writer deletes and rebuilds the whole
 * store so these keep record IDs 1 to 4.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Acts both as the listener for every screen and as the Runnable body of each send thread, so a
 * send always reads the request and number fields of this one instance.
 */
public class eSDC
  extends MIDlet
  implements Runnable, CommandListener
{
  /**
   * Opened or created in the constructor and reopened after each rebuild. The read methods below
   * fetch record IDs 1 to 4 as password, login flag, state and SMS centre number, the same order
   * every writer adds them in.
   */
  private RecordStore recordStore = null;
  /**
   * Used only inside the payment confirmation message text.
   */
  private String version= "V4.0";
  private LogoCanvas logoCanvas;
  /**
   * Popup of denominations, built again for each operator form. The matching send branch maps its
   * selected index to a product code, so the order of appended labels and the order of the switch
   * cases must stay in step.
   */
  private ChoiceGroup voucherChoice;
  private Display display;
  private Form passwordForm;
  private Form noticeForm;
  private Form customerInfoForm;
  private Form customerInfoForm2;
  private Ticker ticker;
  private Alert sentAlert;
  private Alert correctCodeAlert;
  private Alert wrongCodeAlert;
  private Alert emptyPinAlert;
  private Alert pinMismatchAlert;
  private Alert infoAlert;
  private Alert passwordAlert;
  /**
   * The SMS payload. Each send branch assigns it on the event thread just before starting the
   * worker, and run() reads it from there.
   */
  private String request;
  private String depositText;
  private String customerText;
  /**
   * Destination of every send. Starts with this default, is replaced by record 4 at startup, by an
   * SMS centre choice (which is then saved), or for a few sends is redirected to a fixed number
   * while the chosen one waits in previousNumber.
   */
  private String smsCenterNumber = "081809999901";
  /**
   * Empty while no redirect is active. A branch that sends to a fixed number parks the selected
   * SMS centre here, and run() copies it back in its finally block and empties this field again.
   */
  private String previousNumber = "";
  /**
   * Needed because every implicit list delivers the same List.SELECT_COMMAND. Values used: "list"
   * for the main menu, "listtest" for the trial menu, "listkode" for the voucher code list,
   * "listIsi" for the operator top-up list and "SmsCenter" for the SMS centre menu. It stays null
   * until the logo canvas's Next command sets it.
   */
  private String menuState;
  /**
   * Mirror of record 2. It becomes "1" through activatePassword, after which Next, Back and every
   * post-send alert lead to the full menu instead of the trial menu.
   */
  private String loginFlag = "0";
  /**
   * Mirror of record 3, kept as a decimal string. A value of "1" makes Next open the SMS centre
   * menu; each trial balance check or quick top-up adds one, and at "10" those two actions show
   * trialEndText instead of sending.
   */
  private String membershipState = "1";
  private String dateCode;
  private String payerName;
  private String payerCode;
  private String amountCode;
  private String timeCode;
  private String voucherLetter;
  private String bankCode;
  private String bankPrefix;
  private String unusedText;
  /**
   * Mirror of record 1. It keeps this declared value until a payment confirmation stores a derived
   * code; the trial menu's password entry compares against this declared value to tell whether
   * such a code exists yet.
   */
  private String password = "SDC345TRE7654";
  /**
   * Holds the code about to be written as record 1 by the payment and activation branches.
   */
  private String pendingCode;
  /**
   * When typed into the password form, this value opens the main menu through an alert without
   * changing loginFlag or the store.
   */
  private String masterPassword = "MASTER_CODE_PLACEHOLDER";
  private String counterText;
  private String productCode;
  /**
   * A new Thread over this object is created and started for every send; run() is its body.
   */
  private Thread worker;
  private Image logoImage;
  private Image currentImage;
  private Image threeImage;
  private Image asImage;
  private Image axisImage;
  private Image ceriaImage;
  private Image esiaImage;
  private Image flexiImage;
  private Image frenImage;
  private Image hepiImage;
  private Image im3Image;
  private Image mentariImage;
  private Image simpatiImage;
  private Image smartImage;
  private Image starOneImage;
  private Image xlImage;
  /**
   * Holds either the loaded resource text or an error line for the information and voucher code
   * pages.
   */
  private StringItem resultItem = null;
  private TextField fromDateField;
  private TextField toDateField;
  private TextField oldPinField;
  private TextField bankField;
  private TextField cityField;
  private TextField discountField;
  private TextField voucherField;
  private TextField voucherField2;
  private TextField voucherField3;
  /**
   * Fields such as this one are replaced each time a form is built, so a send branch always reads
   * the fields of the most recently created form, which is the form whose command was just
   * pressed.
   */
  private TextField pinField;
  private TextField newPinAgainField;
  private TextField nominalField;
  private TextField amountField;
  private TextField resellerIdField;
  private TextField phoneField;
  private TextField phoneField2;
  private TextField phoneField3;
  private TextField passwordField;
  private TextField nameField;
  private TextField addressField;
  private TextField agentIdField;
  private TextField messageField;
  private TextField dateField;
  private TextField agentTypeField;
  private List mainMenu;
  private List smsCenterMenu;
  private List smsCenterList;
  private List repeatOrderList;
  private List testMenu;
  private List topupMenu;
  private List voucherMenu;
  /**
   * Integer scratch space for the trial count and for the arithmetic in the activation code.
   */
  private int counter;
  private String smsCenterHint = "Pilih Nomor Sms Center untuk bertransaksi";
  private String menuHint = "Silahkan Pilih menu untuk bertransaksi";
  /**
   * The commands below are separate objects even where labels match. commandAction compares them
   * by identity, so each form's own Kirim or Pilih command reaches its own branch.
   */
  private final Command exitCommand = new Command("Keluar", Command.EXIT, 1);
  private final Command selectMenuCommand = new Command("Pilih", Command.OK, 1);
  private final Command selectSmsCenterCommand = new Command("Pilih", Command.OK, 1);
  private final Command selectTestCommand = new Command("Pilih", Command.OK, 1);
  private final Command nextCommand = new Command("Lanjut", Command.OK, 1);
  private final Command selectTopupCommand = new Command("Pilih", Command.OK, 1);
  private final Command selectVoucherCommand = new Command("Pilih", Command.OK, 1);
  private final Command okCommand = new Command("OK", Command.OK, 1);
  private final Command sendSimpatiCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendAsCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendMentariCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendIm3Command = new Command("Kirim", Command.OK, 1);
  private final Command sendXlCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendThreeCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendFlexiCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendEsiaCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendSmartCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendStarOneCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendAxisCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendFrenCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendCeriaCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendHepiCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendMultiTopupCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendMultiTransactionCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendQuickTopupCommand = new Command("Kirim", Command.OK, 1);
  private final Command submitPaymentCommand = new Command("Kirim", Command.OK, 1);
  private final Command submitResellerCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendDownlineCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendBalanceTransferCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendTopupCommand = new Command("Kirim", Command.OK, 1);
  private final Command repeatOrderCommand = new Command("Kirim", Command.OK, 1);
  private final Command confirmRepeatCommand = new Command("OK", Command.OK, 1);
  private final Command sendDepositConfirmCommand = new Command("Kirim", Command.OK, 1);
  private final Command smsCenterXlCommand = new Command("Simpan", Command.OK, 1);
  private final Command smsCenterAsCommand = new Command("Simpan", Command.OK, 1);
  private final Command smsCenterIm3Command = new Command("Simpan", Command.OK, 1);
  private final Command checkBalanceCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendComplaintCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendDataChangeCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendRecapCommand = new Command("Kirim", Command.OK, 1);
  private final Command checkBasePriceCommand = new Command("Kirim", Command.OK, 1);
  private final Command sendRegistrationCommand = new Command("Kirim", Command.OK, 1);
  private final Command changePinCommand = new Command("Kirim", Command.OK, 1);
  /**
   * Leads back from a voucher code page to the operator list instead of to a menu.
   */
  private final Command backToCodeCommand = new Command("Kembali", Command.BACK, 1);
  private final Command backCommand = new Command("Kembali", Command.BACK, 1);
  /**
   * Attached to both menus and the SMS centre sub-lists so the SMS centre can be changed again at
   * any time.
   */
  private final Command smsCenterBackCommand = new Command("SmsCenter", Command.BACK, 2);
  private final Command enterPasswordCommand = new Command("Isi Pass", Command.OK, 1);
  private final Command checkPasswordCommand = new Command("OK", Command.OK, 1);
  private final Command checkBalanceTestCommand = new Command("OK", Command.OK, 1);
  /**
   * Shown in customerInfoForm, which startApp builds.
   */
  private String infoText = "Aplikasi ini hanya diperuntukan bagi Anda Customer dan Calon Customer www.pulsa-center.example, Silahkan Anda mencoba  menu Isi Ulang Pulsa dan Cek Saldo . Untuk Mengaktifkan semua Menu (sesuai dengan dengan Syntax/Perintah transaksi www.pulsa-center.example). \nAnda membutuhkan kode langsung dari pembuatnya .\nDapatkan segera !\nHanya (Rp. 20.000,- plus Kode Unik) Bayar Sekali Untuk Selamanya... \nGunakan Kode Unik (tiga digit akhir no Hp Anda) Contoh No HP 081200000750 Jadi Pembayarannya Rp. 20.750,- ini untuk mempercepat aktifasi, Transfer Biaya diatas ke Rekening dibawah ini\n\nBank BRI\nNo. : 0000.01.000000.00.1\nA.n : Andi Pratama\nCab : Pusat\n\nBank Mandiri\nNo. : 000.000.0000.002\nA.n : Andi Pratama\nCab : Pusat\n\nBCA\nNo. : 000.000.0003\nA.n : Andi Pratama\nCab : Pusat\n\nBank Permata\nNo. : 000.000.0004\nA.n : Andi Pratama\nCab : Pusat\n\nSetelah Biaya Tersebut Anda Transfer Silahkan Konfirmasi pada Menu Konfirmasi Aplikasi di aplikasi ini.\nDan Anda Berhak untuk menjual kembali Software ini dengan keuntungan 50% dari harga jual.\n\nTerima kasih atas kerja samanya.\n\nAndi Pratama\nJl. Contoh No.1\nKelurahan Contoh\nKota Contoh 00000\nIndonesia\nHP. 0812 00 00 00 01\nTlp. (000)00000000\nEmail. pemilik@mail.example\nhttp://www.pemilik.example\n\n";
  /**
   * Shown, with only an exit command, once the trial state has reached "10".
   */
  private String trialEndText = "Masa Percobaan Apliksasi Sms eSDC Anda Telah habis silahkan Transfer dana sebesar Rp. 20.000,- plus Kode Unik ke Rekening dibawah ini\n\nBank BRI\nNo. : 0000.01.000000.00.1\nA.n : Andi Pratama\nCab : Pusat\n\nBank Mandiri\nNo. : 000.000.0000.002\nA.n : Andi Pratama\nCab : Pusat\n\nBCA\nNo. : 000.000.0003\nA.n : Andi Pratama\nCab : Pusat\n\nBank Permata\nNo. : 000.000.0004\nA.n : Andi Pratama\nCab : Pusat\n\nSetelah Biaya Tersebut Anda Transfer Silahkan Konfirmasi pada Menu Konfirmasi Aplikasi di aplikasi ini.\nDan Anda Berhak untuk menjual kembali Software ini dengan keuntungan 50% dari harga jual.\n\nTerima kasih atas kerja samanya.\n\nAndi Pratama\nJl. Contoh No.1\nKelurahan Contoh\nKota Contoh 00000\nIndonesia\nHP. 0812 00 00 00 01\nTlp. (000)00000000\nEmail. pemilik@mail.example\nhttp://www.pemilik.example\n\n";
  /**
   * Heading of the payment confirmation form on the trial menu.
   */
  private String paymentFormText = "Dengan mengisi Form dibawah ini saya telah benar-benar membayar aplikasi www.pulsa-center.example sebesar Rp. 20.000,- plus Kode Unik dan saya berhak untuk mendapatkan Password aplikasi www.pulsa-center.example agar bisa mengaktifkan semua menu transaksi SMS www.pulsa-center.example\n";
  /**
   * Heading of the reseller form on the main menu.
   */
  private String resellerTermsText = "Syarat dan ketentuan Program Reseller\n\n1. Kejujuran dan Kepercayaan diutamakan\n2. Anda Telah Membeli Software ini\n3. Hasil Penjualan Software sebesar 50% yaitu Rp. 10.000,- menjadi milik Anda, dan Anda hanya tinggal Transfer Rp. 10.000,- ke Pemilik Software\n4. Pada waktu konfirmasi Masukan ID Reseller Anda\n\nCara Penjualan Software\n\n1. Informasikan URL File eSDC.jar yang ada di Internet (m.getjar.com) cari SMS Pulsa Generator , download melalui HP Pembeli.\n2. Download File eSDC.jar yang ada di Internet (www.getjar.com) cari SMS Pulsa Generator melalui Komputer Anda\n3. Simpan File eSDC.jar pada HP Anda, Transfer kepada Pembeli melalui Infra red atau Bluetoot dll.\n4. Instal file eSDC.jar\n Semoga Sukses\n\n Apabila Anda Setuju dengan Syarat dan ketentuan Program reseller Silahkan Anda Masukan data sbb:\n ";

  /**
   * Opens the store before startApp runs so that its records can be read at startup.
   */
  public eSDC()
  {
    this.display = Display.getDisplay(this);
    // If opening fails it is only logged; recordStore then stays null and every later store call
    // fails into logError, leaving the field defaults in place.
    openStore();
  }

  /**
   * MIDP calls this on first start and again on every resume, and each call reloads the images and
   * rebuilds every screen from scratch.
   */
  public void startApp()
  {
	// On first launch the store is empty, the read throws inside readStateRecord and is logged,
	// and membershipState keeps its declared "1".
	readStateRecord();

	if(membershipState != "1"){
		// Loads records 1, 2, 3 and 4 into password, loginFlag, membershipState and
		// smsCenterNumber, overwriting the declared defaults where a record exists.
		readPasswordRecord();
		readLoginRecord();
		readStateRecord();
		readSenderRecord();
	}

    // Each image sits in its own try so a missing resource only leaves its own field null;
    // List.append accepts a null image and then shows the label alone.
    try {
      this.logoImage = Image.createImage("/eSDC1.png");
    }
    catch (Exception e) {
      this.logoImage = null;
    }
    try {
      this.threeImage = Image.createImage("/3.png");
    }
    catch (Exception e) {
      this.threeImage = null;
    }
    try {
      this.asImage = Image.createImage("/As.png");
    }
    catch (Exception e) {
      this.asImage = null;
    }
    try {
      this.axisImage = Image.createImage("/Axis.png");
    }
    catch (Exception e) {
      this.axisImage = null;
    }
    try {
      this.ceriaImage = Image.createImage("/Ceria.png");
    }
    catch (Exception e) {
      this.ceriaImage = null;
    }
    try {
      this.esiaImage = Image.createImage("/Esia.png");
    }
    catch (Exception e) {
      this.esiaImage = null;
    }
    try {
      this.flexiImage = Image.createImage("/Flexi.png");
    }
    catch (Exception e) {
      this.flexiImage = null;
    }
    try {
      this.frenImage = Image.createImage("/Fren.png");
    }
    catch (Exception e) {
      this.frenImage = null;
    }
    try {
      this.hepiImage = Image.createImage("/Hepi.png");
    }
    catch (Exception e) {
      this.hepiImage = null;
    }
    try {
      this.im3Image = Image.createImage("/IM3.png");
    }
    catch (Exception e) {
      this.im3Image = null;
    }
    try {
      this.mentariImage = Image.createImage("/Mentari.png");
    }
    catch (Exception e) {
      this.mentariImage = null;
    }
    try {
      this.simpatiImage = Image.createImage("/Simpati.png");
    }
    catch (Exception e) {
      this.simpatiImage = null;
    }
    try {
      this.smartImage = Image.createImage("/Smart.png");
    }
    catch (Exception e) {
      this.smartImage = null;
    }
    try {
      this.starOneImage = Image.createImage("/Starone.png");
    }
    catch (Exception e) {
      this.starOneImage = null;
    }
    try {
      this.xlImage = Image.createImage("/XL.png");
    }
    catch (Exception e) {
      this.xlImage = null;
    }
    // The order of these entries is the index order that the "list" switch in commandAction relies
    // on; adding or moving an entry means renumbering those cases.
    this.mainMenu = new List("Pilih Menu", List.IMPLICIT);
    this.mainMenu.append(" Isi Pulsa Cepat", this.logoImage);
    this.mainMenu.append(" Isi Pulsa Menu", this.logoImage);
    this.mainMenu.append(" Isi Pulsa Multi", this.logoImage);
    this.mainMenu.append(" Transaksi Multi", this.logoImage);
    this.mainMenu.append(" Cek Saldo", this.logoImage);
    this.mainMenu.append(" Cek Rekap", this.logoImage);
    this.mainMenu.append(" Cek Harga Dasar", this.logoImage);
    this.mainMenu.append(" Ganti PIN", this.logoImage);
    this.mainMenu.append(" Komplen Transaksi", this.logoImage);
    this.mainMenu.append(" Perubahan Data", this.logoImage);
    this.mainMenu.append(" Cara Deposit", this.logoImage);
    this.mainMenu.append(" Konfirmasi Deposit ", this.logoImage);
    this.mainMenu.append(" Daftar Downline ", this.logoImage);
    this.mainMenu.append(" Transf Saldo ke DL ", this.logoImage);
    this.mainMenu.append(" Kode Voucher", this.logoImage);
    this.mainMenu.append(" Info Reseller ", this.logoImage);
    // The same menuHint text is put on a new Ticker here and again for the trial menu.
    this.ticker = new Ticker(this.menuHint);
    this.mainMenu.setTicker(this.ticker);
    this.mainMenu.addCommand(this.smsCenterBackCommand);
    this.mainMenu.addCommand(this.selectMenuCommand);
    this.mainMenu.addCommand(this.exitCommand);
    this.mainMenu.setCommandListener(this);
    // Indexes 0 to 2 open a list of numbers for that operator; index 3 stores a single number
    // directly without a sub-list.
    this.smsCenterMenu = new List("Sms Center", List.IMPLICIT);
    this.smsCenterMenu.append(" XL", this.xlImage);
    this.smsCenterMenu.append(" AS", this.asImage);
    this.smsCenterMenu.append(" IM3", this.im3Image);
    this.smsCenterMenu.append(" 3(Three)", this.threeImage);
    this.smsCenterMenu.addCommand(this.selectSmsCenterCommand);
    this.smsCenterMenu.addCommand(this.exitCommand);
    this.smsCenterMenu.setCommandListener(this);
    // EXCLUSIVE, so choosing an entry fires no command by itself; the selection is read when
    // confirmRepeatCommand arrives. Index 0 resends the quick top-up with a suffix, index 1
    // returns to the main menu.
    this.repeatOrderList = new List("Repeat Order ?", List.EXCLUSIVE);
    this.repeatOrderList.append(" Ya", null);
    this.repeatOrderList.append(" Tidak", null);
    this.repeatOrderList.addCommand(this.confirmRepeatCommand);
    this.repeatOrderList.addCommand(this.backCommand);
    this.repeatOrderList.setCommandListener(this);
    // Trial menu. Its order differs from the main menu (Cek Saldo is index 3 here and Transaksi
    // Multi index 4), and the "listtest" switch in commandAction depends on this order.
    this.testMenu = new List("Pilih Menu", List.IMPLICIT);
    this.testMenu.append(" Isi Pulsa Cepat", this.logoImage);
    this.testMenu.append(" Isi Pulsa Menu", this.logoImage);
    this.testMenu.append(" Isi Pulsa Multi", this.logoImage);
    this.testMenu.append(" Cek Saldo", this.logoImage);
    this.testMenu.append(" Transaksi Multi", this.logoImage);
    this.testMenu.append(" Cek Rekap", this.logoImage);
    this.testMenu.append(" Cek Harga Dasar", this.logoImage);
    this.testMenu.append(" Ganti PIN", this.logoImage);
    this.testMenu.append(" Komplen Transaksi", this.logoImage);
    this.testMenu.append(" Perubahan Data", this.logoImage);
    this.testMenu.append(" Daftar Downline ", this.logoImage);
    this.testMenu.append(" Transf Saldo ke DL ", this.logoImage);
    this.testMenu.append(" Kode Voucher", this.logoImage);
    this.testMenu.append(" Info Customer", this.logoImage);
    this.testMenu.append(" Pendaftaran", this.logoImage);
    this.testMenu.append(" Cara Deposit", this.logoImage);
    this.testMenu.append(" Konfirmasi Deposit ", this.logoImage);
    this.testMenu.append(" Konfirmasi Aplikasi", this.logoImage);
    this.testMenu.append(" Isi Password", this.logoImage);
    this.ticker = new Ticker(this.menuHint);
    this.testMenu.setTicker(this.ticker);
    this.testMenu.addCommand(this.smsCenterBackCommand);
    this.testMenu.addCommand(this.selectTestCommand);
    this.testMenu.addCommand(this.exitCommand);
    this.testMenu.setCommandListener(this);
    // The voucher code list and the top-up list below share one operator order, index 0 Simpati
    // through 13 Hepi, and each has its own switch keyed on that index.
    this.voucherMenu = new List("Pilih Voucher", List.IMPLICIT);
    this.voucherMenu.append(" Simpati", this.simpatiImage);
    this.voucherMenu.append(" As", this.asImage);
    this.voucherMenu.append(" Mentari", this.mentariImage);
    this.voucherMenu.append(" IM3", this.im3Image);
    this.voucherMenu.append(" XL", this.xlImage);
    this.voucherMenu.append(" Three(3)", this.threeImage);
    this.voucherMenu.append(" Flexi", this.flexiImage);
    this.voucherMenu.append(" Esia", this.esiaImage);
    this.voucherMenu.append(" Smart", this.smartImage);
    this.voucherMenu.append(" StarOne", this.starOneImage);
    this.voucherMenu.append(" Axis", this.axisImage);
    this.voucherMenu.append(" Fren ", this.frenImage);
    this.voucherMenu.append(" Ceria", this.ceriaImage);
    this.voucherMenu.append(" Hepi", this.hepiImage);
    this.voucherMenu.addCommand(this.backCommand);
    this.voucherMenu.addCommand(this.selectVoucherCommand);
    this.voucherMenu.setCommandListener(this);
    this.topupMenu = new List("Isi Pulsa", List.IMPLICIT);
    this.topupMenu.append(" Simpati", this.simpatiImage);
    this.topupMenu.append(" As", this.asImage);
    this.topupMenu.append(" Mentari", this.mentariImage);
    this.topupMenu.append(" IM3", this.im3Image);
    this.topupMenu.append(" XL", this.xlImage);
    this.topupMenu.append(" Three(3)", this.threeImage);
    this.topupMenu.append(" Flexi", this.flexiImage);
    this.topupMenu.append(" Esia", this.esiaImage);
    this.topupMenu.append(" Smart", this.smartImage);
    this.topupMenu.append(" StarOne", this.starOneImage);
    this.topupMenu.append(" Axis", this.axisImage);
    this.topupMenu.append(" Fren ", this.frenImage);
    this.topupMenu.append(" Ceria", this.ceriaImage);
    this.topupMenu.append(" Hepi", this.hepiImage);
    this.topupMenu.addCommand(this.backCommand);
    this.topupMenu.addCommand(this.selectTopupCommand);
    this.topupMenu.setCommandListener(this);
    // Static information form carrying infoText with only a back command.
    this.customerInfoForm = new Form("Info Customer");
    StringItem customerBaseInfo = new StringItem(null, null);
    customerBaseInfo.setText(this.infoText);
    this.customerInfoForm.append(customerBaseInfo);
    this.customerInfoForm.addCommand(this.backCommand);
    this.customerInfoForm.setCommandListener(this);
    // Alerts with Alert.FOREVER stay until the user dismisses them, while the PIN alerts below
    // vanish after 3000 ms.
    this.infoAlert = new Alert(null);
    this.infoAlert.setString("Sebelum Melakukan konfirmasi Pembayaran sebaiknya Anda mencoba menu Cek Saldo atau Isi Pulsa Untuk memastikan HP Anda berfungsi dengan baik.\n \nTerima kasih ");
    this.infoAlert.setType(AlertType.INFO);
    this.infoAlert.setTimeout(Alert.FOREVER);
    this.passwordAlert = new Alert(null);
    this.passwordAlert.setString("Sebelum mengisi Password Sebaiknya Anda Melakukan Pembayaran Terlebih dahulu.\n \nTerima kasih ");
    this.passwordAlert.setType(AlertType.INFO);
    this.passwordAlert.setTimeout(Alert.FOREVER);
    this.emptyPinAlert = new Alert(null);
    this.emptyPinAlert.setString("PIN Anda Masih kosong\nSilahkan Ulangi.");
    this.emptyPinAlert.setType(AlertType.INFO);
    this.emptyPinAlert.setTimeout(3000);
    this.pinMismatchAlert = new Alert(null);
    this.pinMismatchAlert.setString("PIN Baru Tidak Cocok\nSilahkan Ulangi.");
    this.pinMismatchAlert.setType(AlertType.INFO);
    this.pinMismatchAlert.setTimeout(3000);
    // Text entered here is compared in the checkPasswordCommand branch first with masterPassword
    // and then with the stored code.
    this.passwordForm = new Form("Isi Password");
    this.passwordField = new TextField("Password: ", null, 25, TextField.ANY);
    this.passwordForm.append(this.passwordField);
    this.passwordForm.addCommand(this.exitCommand);
    this.passwordForm.addCommand(this.checkPasswordCommand);
    this.passwordForm.setCommandListener(this);
    // Shown after a stored code is accepted; its OK command sets menuState to "list" and opens the
    // main menu.
    this.noticeForm = new Form("Perhatian");
    this.noticeForm.append("Terima kasih Atas kepercayaan Anda terhadap Produk kami.\n\nPASSWORD yang diberikan tidak berlaku lagi apabila:\n1. ReInstal Aplikasi.\n2. Ganti HP.\n\nTerima Kasih");
    this.noticeForm.addCommand(this.okCommand);
    this.noticeForm.setCommandListener(this);
    // The canvas is handed this instance so it can reach the shared image through the static
    // accessors at the end of the class.
    this.logoCanvas = new LogoCanvas(this);
    this.logoCanvas.addCommand(this.exitCommand);
    this.logoCanvas.addCommand(this.nextCommand);
    this.logoCanvas.setCommandListener(this);
    // The logo canvas is the first screen; its Next command decides which menu follows.
    this.display.setCurrent(this.logoCanvas);
  }

  /**
   * Nothing is released on pause; the record store stays open.
   */
  public void pauseApp()
  {
  }

  public void destroyApp(boolean unconditional)
  {
  }

  /**
   * One chain of identity comparisons handles every command from every screen, and the first
   * matching branch wins. Branches that accept List.SELECT_COMMAND also test menuState, because
   * each implicit list sends the same constant. List branches build a new form per selection, and
   * send branches check a PIN where one is required, fill request and start a worker thread.
   */
  public void commandAction(Command c, Displayable s)
  {
    Form simpleForm;
    // destroyApp does nothing, so exiting only tells the platform the MIDlet is finished.
    if (c == this.exitCommand) {
      destroyApp(false);
      notifyDestroyed();
    }
    else if (((c == this.selectMenuCommand) || (c == List.SELECT_COMMAND)) &&
      (this.menuState.equals("list"))) {
        // Main menu: each case builds a fresh form, assigns the shared fields that the matching
        // send branch will read, and shows it.
        switch (this.mainMenu.getSelectedIndex()) {
        case 0:
          // Quick top-up with a hand-typed voucher code. Besides sending, the form offers repeat
          // order, which resends these same three fields with ".RO" appended.
          simpleForm = new Form("Isi Pulsa");
          this.voucherField = new TextField("Kode Vouch:", null, 5, TextField.ANY);
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherField);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendTopupCommand);
          simpleForm.addCommand(this.repeatOrderCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 1:
          // The state changes before the operator list is shown so that its SELECT_COMMAND lands
          // in the "listIsi" branch.
          this.menuState = "listIsi";
          this.display.setCurrent(this.topupMenu);
          break;
        case 2:
          // Three voucher and phone pairs that share one PIN field in the combined request.
          simpleForm = new Form("Isi Pulsa Multi");
          this.voucherField = new TextField("Kode Vouch 1:", null, 5, TextField.ANY);
          this.phoneField = new TextField("No HP 1 :", null, 16, TextField.PHONENUMBER);
          this.voucherField2 = new TextField("Kode Vouch 2:", null, 5, TextField.ANY);
          this.phoneField2 = new TextField("No HP 2 :", null, 16, TextField.PHONENUMBER);
          this.voucherField3 = new TextField("Kode Vouch 3:", null, 5, TextField.ANY);
          this.phoneField3 = new TextField("No HP 3 :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherField);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.voucherField2);
          simpleForm.append(this.phoneField2);
          simpleForm.append(this.voucherField3);
          simpleForm.append(this.phoneField3);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendMultiTopupCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 3:
          // Three commands in one message. voucherField3 and phoneField3 are reused here as the
          // recap from and to dates, which is how sendMultiTransactionCommand reads them.
          simpleForm = new Form("Transaksi Multi");
          this.voucherField = new TextField("Kode Vouch :", null, 5, TextField.ANY);
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.voucherField2 = new TextField("Huruf Awal Kode Vouch:", null, 5, TextField.ANY);
          this.voucherField3 = new TextField("Dari Tgl(hhbbtttt):", null, 8, TextField.NUMERIC);
          this.phoneField3 = new TextField("Smp Tgl(hhbbtttt):", null, 8, TextField.NUMERIC);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          // Plain string items act as section captions between the fields of each command.
          simpleForm.append("Isi Pulsa");
          simpleForm.append(this.voucherField);
          simpleForm.append(this.phoneField);
          simpleForm.append("Cek Harga Dasar");
          simpleForm.append(this.voucherField2);
          simpleForm.append("Rekap Transaksi");
          simpleForm.append(this.voucherField3);
          simpleForm.append(this.phoneField3);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendMultiTransactionCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 4:
          // Balance check needs only the PIN.
          simpleForm = new Form("Cek Saldo");
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.checkBalanceCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 5:
          simpleForm = new Form("Rekap Transaksi");
          // Both dates are eight-digit numeric fields in the day, month, year layout shown in the
          // label.
          this.fromDateField = new TextField("Dari Tgl(hhbbtttt): ", null, 8, TextField.NUMERIC);
          this.toDateField = new TextField("Smp Tgl(hhbbtttt):", null, 8, TextField.NUMERIC);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.fromDateField);
          simpleForm.append(this.toDateField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendRecapCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 6:
          simpleForm = new Form("Cek Harga Dasar");
          // Base price lookup takes only the leading letters of a voucher code.
          this.voucherField = new TextField("Huruf Awal Kode Vouch:", null, 5, TextField.ANY);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.checkBasePriceCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 7:
          simpleForm = new Form("Ganti PIN");
          // pinField holds the new PIN here, newPinAgainField its repeat and oldPinField the
          // current PIN; changePinCommand compares the first two.
          this.pinField = new TextField("Pin Baru: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          this.newPinAgainField = new TextField("Pin Baru lagi: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          this.oldPinField = new TextField("Pin Lama: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.pinField);
          simpleForm.append(this.newPinAgainField);
          simpleForm.append(this.oldPinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.changePinCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 8:
          simpleForm = new Form("Komplain/Info");
          // No PIN field; the complaint branch sends these three values to a fixed number.
          this.agentIdField = new TextField("ID Agen:", null, 10, TextField.ANY);
          this.nameField = new TextField("Nama:", null, 30, TextField.ANY);
          this.messageField = new TextField("Pesan:", null, 200, TextField.ANY);
          simpleForm.append(this.agentIdField);
          simpleForm.append(this.nameField);
          simpleForm.append(this.messageField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendComplaintCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 9:
          simpleForm = new Form("Perubahan Data");
          this.agentIdField = new TextField("ID Agen:", null, 10, TextField.ANY);
          this.nameField = new TextField("Nama:", null, 30, TextField.ANY);
          // The old and new values are free text of up to 30 characters, since either a phone
          // number or an outlet name may be entered.
          this.phoneField = new TextField("NoHP/NamaOutlate Lama:", null, 30, TextField.ANY);
          this.phoneField2 = new TextField("NoHP/NamaOutlate Baru:", null, 30, TextField.ANY);
          simpleForm.append(this.agentIdField);
          simpleForm.append(this.nameField);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.phoneField2);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendDataChangeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 10:
          // readDepositInfo returns null when the resource cannot be read, and an error item is
          // shown in place of the text.
          this.depositText = readDepositInfo();
          if (this.depositText != null) {
            this.resultItem = new StringItem("", this.depositText);
          }
          else {
            this.resultItem = new StringItem("Error", "File InfoDeposit.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Info Deposit");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 11:
          simpleForm = new Form("Konfirmasi Deposit");
          this.agentIdField = new TextField("ID Agen: ", null, 10, TextField.ANY);
          this.nameField = new TextField("Nama Pentransfer: ", null, 20, TextField.ANY);
          // Up to seven digits for the transferred amount including the unique code.
          this.nominalField = new TextField("Nominal + Kode Unik: Rp.", null, 7, TextField.NUMERIC);
          this.bankField = new TextField("Bank Tujuan: ", null, 10, TextField.ANY);
          this.dateField = new TextField("Tanggal(hhbbtt): ", null, 8, TextField.ANY);
          simpleForm.append(this.agentIdField);
          simpleForm.append(this.nameField);
          simpleForm.append(this.nominalField);
          simpleForm.append(this.bankField);
          simpleForm.append(this.dateField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendDepositConfirmCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 12:
          simpleForm = new Form("Daftar Downline");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.nameField = new TextField("Nama Downline: ", null, 20, TextField.ANY);
          // The price difference for the downline is limited to three digits.
          this.discountField = new TextField("Selisih Harga: ", null, 3, TextField.NUMERIC);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.nameField);
          simpleForm.append(this.discountField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendDownlineCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 13:
          simpleForm = new Form("Transf Saldo ke DL");
          // agentIdField carries the destination phone number in this form, and the transfer
          // branch places it after the amount.
          this.agentIdField = new TextField("No Hp: ", null, 16, TextField.PHONENUMBER);
          this.nominalField = new TextField("Nominal: Rp.", null, 7, TextField.NUMERIC);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.agentIdField);
          simpleForm.append(this.nominalField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendBalanceTransferCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 14:
          // Switches to the voucher code list; its selections are handled in the "listkode"
          // branch.
          this.menuState = "listkode";
          this.display.setCurrent(this.voucherMenu);
          break;
        case 15:
          // Reseller sign-up: the terms text followed by name, address and city fields that
          // submitResellerCommand checks for emptiness.
          simpleForm = new Form("Informasi Reseller");
          StringItem resellerInfo = new StringItem(null, null);
          resellerInfo.setText(this.resellerTermsText);
          this.nameField = new TextField("Nama Depan: ", null, 20, TextField.ANY);
          this.addressField = new TextField("Alamat: ", null, 50, TextField.ANY);
          this.cityField = new TextField("Kota: ", null, 20, TextField.ANY);
          simpleForm.append(resellerInfo);
          simpleForm.append(this.nameField);
          simpleForm.append(this.addressField);
          simpleForm.append(this.cityField);
          simpleForm.append("\nTerima kasih Anda Telah memasukan data yang benar");
          simpleForm.addCommand(this.submitResellerCommand);
          simpleForm.addCommand(this.backCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
        }

    }
    else if (((c == this.selectTestCommand) || (c == List.SELECT_COMMAND)) && 
      (this.menuState.equals("listtest"))) {
      // Trial menu: quick top-up, balance check and the information, registration, deposit,
      // payment and password entries open working screens, while indexes 1, 2 and 4 to 12 all show
      // the InfoCustomer2 content.
      switch (this.testMenu.getSelectedIndex()) {
      case 0:
        // Uses sendQuickTopupCommand rather than sendTopupCommand, so each send from here counts
        // against the trial.
        simpleForm = new Form("Isi Pulsa Cepat");
        this.voucherField = new TextField("Kode Vouch:", null, 5, TextField.ANY);
        this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
        this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
        simpleForm.append(this.voucherField);
        simpleForm.append(this.phoneField);
        simpleForm.append(this.pinField);
        simpleForm.addCommand(this.backCommand);
        simpleForm.addCommand(this.sendQuickTopupCommand);
        simpleForm.setCommandListener(this);
        this.display.setCurrent(simpleForm);
        break;
        case 1:
          showCustomerInfo2();
          break;
        case 2:
          showCustomerInfo2();
          break;
        case 3:
          simpleForm = new Form("Cek Saldo");
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          // checkBalanceTestCommand both sends the balance request and counts one trial use.
          simpleForm.addCommand(this.checkBalanceTestCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 4:
          showCustomerInfo2();
          break;
        case 5:
          showCustomerInfo2();
          break;
        case 6:
          showCustomerInfo2();
          break;
        case 7:
          showCustomerInfo2();
          break;
        case 8:
          showCustomerInfo2();
          break;
        case 9:
          showCustomerInfo2();
          break;
        case 10:
          showCustomerInfo2();
          break;
        case 11:
          showCustomerInfo2();
          break;
        case 12:
          showCustomerInfo2();
          break;
        case 13:
          // Same loading pattern as the deposit page, with InfoCustomer.txt as the source.
          this.customerText = readCustomerInfo();
          if (this.customerText != null) {
            this.resultItem = new StringItem("", this.customerText);
          }
          else {
            this.resultItem = new StringItem("Error", "File InfoCustomer.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Info Customer");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 14:
          simpleForm = new Form("Pendaftaran Agen");
          // The agent type field starts filled with "Agen" and may be edited to another level.
          this.agentTypeField = new TextField("Agen/SubDealer/Dealer/MasterDealer: ", "Agen", 20, TextField.ANY);
          this.nameField = new TextField("Nama: ", null, 20, TextField.ANY);
          this.addressField = new TextField("Alamat Lengkap: ", null, 150, TextField.ANY);
          this.phoneField = new TextField("No HP:", null, 16, TextField.PHONENUMBER);
          simpleForm.append("Daftar");
          simpleForm.append(this.agentTypeField);
          simpleForm.append(this.nameField);
          simpleForm.append(this.addressField);
          simpleForm.append(this.phoneField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendRegistrationCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 15:
          this.depositText = readDepositInfo();
          if (this.depositText != null) {
            this.resultItem = new StringItem("", this.depositText);
          }
          else {
            this.resultItem = new StringItem("Error", "File InfoDeposit.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Info Deposit");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 16:
          simpleForm = new Form("Konfirmasi Deposit");
          this.agentIdField = new TextField("ID Agen: ", null, 10, TextField.ANY);
          this.nameField = new TextField("Nama Pentransfer: ", null, 20, TextField.ANY);
          this.nominalField = new TextField("Nominal + Kode Unik: Rp.", null, 7, TextField.NUMERIC);
          this.bankField = new TextField("Bank Tujuan: ", null, 10, TextField.ANY);
          this.dateField = new TextField("Tanggal(hhbbtt): ", null, 8, TextField.ANY);
          simpleForm.append(this.agentIdField);
          simpleForm.append(this.nameField);
          simpleForm.append(this.nominalField);
          simpleForm.append(this.bankField);
          simpleForm.append(this.dateField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendDepositConfirmCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 17:
          // The fields assigned here are the inputs to the activation code built in
          // submitPaymentCommand: name, bank, amount, date and, in phoneField, the time as hhmm.
          simpleForm = new Form("Konfirmasi Pembayaran");
          StringItem paymentInfo = new StringItem(null, null);
          paymentInfo.setText(this.paymentFormText);
          this.nameField = new TextField("Nama Pentransfer:", null, 20, TextField.ANY);
          this.bankField = new TextField("Bank tujuan: ", null, 8, TextField.ANY);
          this.amountField = new TextField("Jumlah: Rp. ", null, 5, TextField.NUMERIC);
          this.dateField = new TextField("Tanggal(hhbbtttt): ", null, 8, TextField.NUMERIC);
          // phoneField holds the transfer time in this form, not a phone number.
          this.phoneField = new TextField("Waktu(hhmm): ", null, 4, TextField.NUMERIC);
          this.resellerIdField = new TextField("ID Reseller:", null, 20, TextField.ANY);
          simpleForm.append(paymentInfo);
          simpleForm.append(this.nameField);
          simpleForm.append(this.bankField);
          simpleForm.append(this.amountField);
          simpleForm.append(this.dateField);
          simpleForm.append(this.phoneField);
          simpleForm.append("ID Reseller (Diisi bagi yang sudah jadi Reseller)");
          simpleForm.append(this.resellerIdField);
          simpleForm.append("\nTerima kasih Anda Telah memasukan data yang benar");
          simpleForm.addCommand(this.submitPaymentCommand);
          simpleForm.addCommand(this.backCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 18:
          // Reloads record 1 so a code stored by an earlier payment confirmation is seen. While
          // password still equals its declared default no code exists yet, and only the advice
          // alert is shown; otherwise the password form opens.
          readPasswordRecord();
          if (this.password.equals("SDC345TRE7654")) {
            this.display.setCurrent(this.passwordAlert);
          }
          else {
            this.display.setCurrent(this.passwordForm);
          }
        }
      }
      else if (((c == this.selectVoucherCommand) || (c == List.SELECT_COMMAND)) && 
        (this.menuState.equals("listkode"))) {
        // Voucher code list: each case reads one bundled text file and shows it on a page whose
        // back command returns to this list.
        switch (this.voucherMenu.getSelectedIndex()) {
        case 0:
          // customerText and depositText are only holders here; whichever is used, its value ends
          // up in resultItem.
          this.customerText = readSimpatiCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File Simpati.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Simpati");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 1:
          this.customerText = readAsCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File InfoAs.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode As");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 2:
          this.depositText = readMentariCodes();
          if (this.depositText != null)
            this.resultItem = new StringItem("", this.depositText);
          else {
            this.resultItem = new StringItem("Error", "File InfoMentari.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Mentari");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 3:
          this.customerText = readIm3Codes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File InfoIM3.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode IM3");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 4:
          this.customerText = readXlCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File InfoXL.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode XL");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 5:
          this.customerText = readThreeCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File Info3.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode three(3)");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 6:
          this.customerText = readFlexiCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File InfoFlexi.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Flexi");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 7:
          this.customerText = readEsiaCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File InfoEsia.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Esia)");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 8:
          this.customerText = readSmartCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File InfoSmart.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Smart");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 9:
          this.customerText = readStarOneCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File SatrOne.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode SatrOne");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 10:
          this.customerText = readAxisCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File Axis.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Axis");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 11:
          this.customerText = readFrenCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File Fren.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Fren");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 12:
          this.customerText = readCeriaCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File InfoCeria.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Ceria");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 13:
          this.customerText = readHepiCodes();
          if (this.customerText != null)
            this.resultItem = new StringItem("", this.customerText);
          else {
            this.resultItem = new StringItem("Error", "File Hepi.txt Tidak Ditemukan");
          }
          simpleForm = new Form("Kode Hepi");
          simpleForm.append(this.resultItem);
          simpleForm.addCommand(this.backToCodeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
        }

      }
      else if (c == this.okCommand) {
        // OK on the notice form after activation leads to the main menu.
        this.menuState = "list";
        this.display.setCurrent(this.mainMenu);
      }
      else if (((c == this.selectTopupCommand) || (c == List.SELECT_COMMAND)) && 
        (this.menuState.equals("listIsi"))) {
        // Operator top-up list: each case builds a popup of denominations plus phone and PIN
        // fields. The number of entries appended equals the number of cases in the matching send
        // branch, for example 12 for Simpati and 5 for StarOne.
        switch (this.topupMenu.getSelectedIndex()) {
        case 0:
          // The type constant 4 is Choice.POPUP, so the denominations appear as a drop-down.
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("Reguler 150rb", null);
          this.voucherChoice.append("Alt 5rb", null);
          this.voucherChoice.append("Alt 10rb", null);
          this.voucherChoice.append("Alt 20rb", null);
          this.voucherChoice.append("Alt 50rb", null);
          this.voucherChoice.append("Alt 100rb", null);
          this.voucherChoice.append("Alt 150rb", null);
          simpleForm = new Form("Isi Pulsa Simpati");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendSimpatiCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 1:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 15rb", null);
          this.voucherChoice.append("Reguler 25rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("Alt 5rb", null);
          this.voucherChoice.append("Alt 10rb", null);
          this.voucherChoice.append("Alt 15rb", null);
          this.voucherChoice.append("Alt 25rb", null);
          this.voucherChoice.append("Alt 50rb", null);
          this.voucherChoice.append("Alt 100rb", null);
          simpleForm = new Form("Isi Pulsa As");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendAsCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 2:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 25rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("SMS 5rb", null);
          this.voucherChoice.append("SMS 8rb", null);
          this.voucherChoice.append("SMS 30rb", null);
          this.voucherChoice.append("GPRS 5rb", null);
          simpleForm = new Form("Isi Pulsa Mentari");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendMentariCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 3:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 25rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("SMS 5rb", null);
          this.voucherChoice.append("SMS 8rb", null);
          this.voucherChoice.append("SMS 30rb", null);
          this.voucherChoice.append("GPRS 5rb", null);
          simpleForm = new Form("Isi Pulsa IM3");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendIm3Command);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 4:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 25rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("Reguler 200rb", null);
          this.voucherChoice.append("Xtra 10rb", null);
          this.voucherChoice.append("Xtra 50rb", null);
          this.voucherChoice.append("Xtra 100rb", null);
          simpleForm = new Form("Isi Pulsa XL");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendXlCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 5:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 1rb", null);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 30rb", null);
          this.voucherChoice.append("Reguler 40rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 75rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("Reguler 150rb", null);
          simpleForm = new Form("Isi Pulsa Three");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendThreeCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 6:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("Reguler 150rb", null);
          this.voucherChoice.append("Reguler 250rb", null);
          simpleForm = new Form("Isi Pulsa Flexi");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendFlexiCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 7:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 1rb", null);
          this.voucherChoice.append("Reguler 2rb", null);
          this.voucherChoice.append("Reguler 3rb", null);
          this.voucherChoice.append("Reguler 4rb", null);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          simpleForm = new Form("Isi Pulsa Esia");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendEsiaCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 8:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("Reguler 200rb", null);
          simpleForm = new Form("Isi Pulsa Smart");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendSmartCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 9:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          simpleForm = new Form("Isi Pulsa StarOne");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendStarOneCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 10:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 25rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          simpleForm = new Form("Isi Pulsa Axis");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendAxisCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 11:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 25rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("Reguler 150rb", null);
          simpleForm = new Form("Isi Pulsa Fren");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendFrenCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 12:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          simpleForm = new Form("Isi Pulsa Ceria");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendCeriaCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
          break;
        case 13:
          this.voucherChoice = new ChoiceGroup("Pilih Voucher:", 4);
          this.voucherChoice.append("Reguler 5rb", null);
          this.voucherChoice.append("Reguler 10rb", null);
          this.voucherChoice.append("Reguler 20rb", null);
          this.voucherChoice.append("Reguler 25rb", null);
          this.voucherChoice.append("Reguler 50rb", null);
          this.voucherChoice.append("Reguler 100rb", null);
          this.voucherChoice.append("Reguler 150rb", null);
          simpleForm = new Form("Isi Pulsa Hepi");
          this.phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
          this.pinField = new TextField("Pin: ", null, 4, TextField.PASSWORD | TextField.NUMERIC);
          simpleForm.append(this.voucherChoice);
          simpleForm.append(this.phoneField);
          simpleForm.append(this.pinField);
          simpleForm.addCommand(this.backCommand);
          simpleForm.addCommand(this.sendHepiCommand);
          simpleForm.setCommandListener(this);
          this.display.setCurrent(simpleForm);
        }

      }
      else if (c == this.repeatOrderCommand) {
        // Offered only on the main menu's quick top-up form.
        this.display.setCurrent(this.repeatOrderList);
      }
      else if (c == this.confirmRepeatCommand) {
        // Index 0 reuses the quick top-up fields, so it depends on main menu case 0 having built
        // them. Example: voucher S10, phone 0812345 and PIN 1234 give I.S10.0812345.1234.RO.
        switch (this.repeatOrderList.getSelectedIndex()) {
        case 0:
          if (this.pinField.getString().equals("")) {
            this.display.setCurrent(this.emptyPinAlert);
          }
          else {
            this.request = 
              new StringBuffer().append("I.").append(this.voucherField.getString()).append(".").append(this.phoneField.getString())
              .append(".").append(this.pinField.getString()).append(".RO").toString();
            this.worker = new Thread(this);
            this.worker.start();
          }
          break;
        case 1:
          this.menuState = "list";
          this.display.setCurrent(this.mainMenu);
        }

      }
      else if (((c == this.selectSmsCenterCommand) || (c == List.SELECT_COMMAND)) &&
        (this.menuState.equals("SmsCenter"))) {
          // SMS centre menu: operators with several numbers get an EXCLUSIVE sub-list and a save
          // command of their own, while the last entry has a single number.
          switch (this.smsCenterMenu.getSelectedIndex()) {
          case 0:
            // Labels are spaced for reading; the XL save branch maps the selected index to the
            // same number without spaces.
            this.smsCenterList = new List("SMS Center XL", List.EXCLUSIVE);
            this.smsCenterList.append(" 08180 99999 01", null);
            this.smsCenterList.append(" 08180 99999 02", null);
            this.smsCenterList.append(" 08180 99999 03", null);
            this.smsCenterList.append(" 08180 99999 04", null);
            this.smsCenterList.append(" 08180 99999 05", null);
            this.smsCenterList.append(" 08180 99999 06", null);
            this.smsCenterList.append(" 0819 10 11 12 60", null);
            this.smsCenterList.append(" 0819 10 11 12 70", null);
            this.smsCenterList.append(" 0819 10 11 12 80", null);
            this.ticker = new Ticker(this.smsCenterHint);
            this.smsCenterList.setTicker(this.ticker);
            this.smsCenterList.addCommand(this.smsCenterXlCommand);
            this.smsCenterList.addCommand(this.smsCenterBackCommand);
            this.smsCenterList.setCommandListener(this);
            this.display.setCurrent(this.smsCenterList);
            break;
          case 1:
            this.smsCenterList = new List("SMS Center AS", List.EXCLUSIVE);
            this.smsCenterList.append(" 085222223334", null);
            this.smsCenterList.append(" 085222888088", null);
            this.smsCenterList.append(" 085222888588", null);
            this.ticker = new Ticker(this.smsCenterHint);
            this.smsCenterList.setTicker(this.ticker);
            this.smsCenterList.addCommand(this.smsCenterAsCommand);
            this.smsCenterList.addCommand(this.smsCenterBackCommand);
            this.smsCenterList.setCommandListener(this);
            this.display.setCurrent(this.smsCenterList);
            break;
          case 2:
            this.smsCenterList = new List("SMS Center IM3", List.EXCLUSIVE);
            this.smsCenterList.append(" 085664095000", null);
            this.smsCenterList.append(" 085664195000", null);
            this.ticker = new Ticker(this.smsCenterHint);
            this.smsCenterList.setTicker(this.ticker);
            this.smsCenterList.addCommand(this.smsCenterIm3Command);
            this.smsCenterList.addCommand(this.smsCenterBackCommand);
            this.smsCenterList.setCommandListener(this);
            this.display.setCurrent(this.smsCenterList);
            break;
          case 3:
            // saveSettings rewrites all four records, so this choice survives a restart; the alert
            // then leads to the menu matching loginFlag.
            this.smsCenterNumber = "08997973232";
            saveSettings();
            showSmsCenterAlert();
          }

      }
      else if (c == this.smsCenterXlCommand) {
        // Maps each of the nine XL entries to its number, saves it, and confirms with an alert.
        switch (this.smsCenterList.getSelectedIndex()) {
        case 0:
          this.smsCenterNumber = "081809999901";
          saveSettings();
          showSmsCenterAlert();
          break;
        case 1:
          this.smsCenterNumber = "081809999902";
          saveSettings();
          showSmsCenterAlert();
          break;
        case 2:
           this.smsCenterNumber = "081809999903";
           saveSettings();
           showSmsCenterAlert();
           break;
        case 3:
           this.smsCenterNumber = "081809999904";
           saveSettings();
           showSmsCenterAlert();
           break;
        case 4:
           this.smsCenterNumber = "081809999905";
           saveSettings();
           showSmsCenterAlert();
           break;
        case 5:
           this.smsCenterNumber = "081809999906";
           saveSettings();
           showSmsCenterAlert();
           break;
        case 6:
           this.smsCenterNumber = "081910111260";
           saveSettings();
           showSmsCenterAlert();
           break;
        case 7:
           this.smsCenterNumber = "081910111270";
           saveSettings();
           showSmsCenterAlert();
           break;
        case 8:
           this.smsCenterNumber = "081910111280";
           saveSettings();
           showSmsCenterAlert();
        }

      }
      else if (c == this.smsCenterAsCommand) {
        // Same mapping for the three AS entries.
        switch (this.smsCenterList.getSelectedIndex()) {
        case 0:
          this.smsCenterNumber = "085222223334";
          saveSettings();
          showSmsCenterAlert();
          break;
        case 1:
          this.smsCenterNumber = "085222888088";
          saveSettings();
          showSmsCenterAlert();
          break;
        case 2:
          this.smsCenterNumber = "085222888588";
          saveSettings();
          showSmsCenterAlert();
        }

      }
      else if (c == this.smsCenterIm3Command) {
        // Same mapping for the two IM3 entries.
        switch (this.smsCenterList.getSelectedIndex()) {
        case 0:
          this.smsCenterNumber = "085664095000";
          saveSettings();
          showSmsCenterAlert();
          break;
        case 1:
          this.smsCenterNumber = "085664195000";
          saveSettings();
          showSmsCenterAlert();
        }

      }
      else if (c == this.sendSimpatiCommand) {
        // Only the PIN is checked; an empty phone number is sent as it is. Example: choice index 1
        // (Reguler 10rb) gives S10, and with phone 0812345 and PIN 1234 the request becomes
        // I.S10.0812345.1234.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          // Index i of the popup maps to the i-th code: Reguler entries use the S prefix and Alt
          // entries ST.
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "S5";
            break;
          case 1:
            this.productCode = "S10";
            break;
          case 2:
            this.productCode = "S20";
            break;
          case 3:
            this.productCode = "S50";
            break;
          case 4:
            this.productCode = "S100";
            break;
          case 5:
            this.productCode = "S150";
            break;
          case 6:
            this.productCode = "ST5";
            break;
          case 7:
            this.productCode = "ST10";
            break;
          case 8:
            this.productCode = "ST20";
            break;
          case 9:
            this.productCode = "ST50";
            break;
          case 10:
            this.productCode = "ST100";
            break;
          case 11:
            this.productCode = "ST150";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendAsCommand) {
        // Same pattern for As: Reguler entries map to A codes and Alt entries to AT codes, in
        // popup order.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "A5";
            break;
          case 1:
            this.productCode = "A10";
            break;
          case 2:
            this.productCode = "A15";
            break;
          case 3:
            this.productCode = "A25";
            break;
          case 4:
            this.productCode = "A50";
            break;
          case 5:
            this.productCode = "A100";
            break;
          case 6:
            this.productCode = "AT5";
            break;
          case 7:
            this.productCode = "AT10";
            break;
          case 8:
            this.productCode = "AT15";
            break;
          case 9:
            this.productCode = "AT25";
            break;
          case 10:
            this.productCode = "AT50";
            break;
          case 11:
            this.productCode = "AT100";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendMentariCommand) {
        // Mentari: the six Reguler entries map to M codes, the SMS packages to MS codes and the
        // GPRS package to MG5.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "M5";
            break;
          case 1:
            this.productCode = "M10";
            break;
          case 2:
            this.productCode = "M20";
            break;
          case 3:
            this.productCode = "M25";
            break;
          case 4:
            this.productCode = "M50";
            break;
          case 5:
            this.productCode = "M100";
            break;
          case 6:
            this.productCode = "MS5";
            break;
          case 7:
            this.productCode = "MS8";
            break;
          case 8:
            this.productCode = "MS30";
            break;
          case 9:
            this.productCode = "MG5";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendIm3Command) {
        // IM3 uses the same ten-entry layout as Mentari with I, IS and IG prefixes.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "I5";
            break;
          case 1:
            this.productCode = "I10";
            break;
          case 2:
            this.productCode = "I20";
            break;
          case 3:
            this.productCode = "I25";
            break;
          case 4:
            this.productCode = "I50";
            break;
          case 5:
            this.productCode = "I100";
            break;
          case 6:
            this.productCode = "IS5";
            break;
          case 7:
            this.productCode = "IS8";
            break;
          case 8:
            this.productCode = "IS30";
            break;
          case 9:
            this.productCode = "IG5";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendXlCommand) {
        // XL: Reguler entries map to XR codes and Xtra entries to XX codes.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "XR5";
            break;
          case 1:
            this.productCode = "XR10";
            break;
          case 2:
            this.productCode = "XR25";
            break;
          case 3:
            this.productCode = "XR50";
            break;
          case 4:
            this.productCode = "XR100";
            break;
          case 5:
            this.productCode = "XR200";
            break;
          case 6:
            this.productCode = "XX10";
            break;
          case 7:
            this.productCode = "XX50";
            break;
          case 8:
            this.productCode = "XX100";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendThreeCommand) {
        // Three starts at a 1rb denomination, so index 0 is T1 and index 9 is T150.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "T1";
            break;
          case 1:
            this.productCode = "T5";
            break;
          case 2:
            this.productCode = "T10";
            break;
          case 3:
            this.productCode = "T20";
            break;
          case 4:
            this.productCode = "T30";
            break;
          case 5:
            this.productCode = "T40";
            break;
          case 6:
            this.productCode = "T50";
            break;
          case 7:
            this.productCode = "T75";
            break;
          case 8:
            this.productCode = "T100";
            break;
          case 9:
            this.productCode = "T150";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendFlexiCommand) {
        // Flexi: seven Reguler entries map to F5 through F250.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "F5";
            break;
          case 1:
            this.productCode = "F10";
            break;
          case 2:
            this.productCode = "F20";
            break;
          case 3:
            this.productCode = "F50";
            break;
          case 4:
            this.productCode = "F100";
            break;
          case 5:
            this.productCode = "F150";
            break;
          case 6:
            this.productCode = "F250";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendEsiaCommand) {
        // Esia: the small denominations 1rb to 4rb map to E1 to E4, then E5 up to E100.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "E1";
            break;
          case 1:
            this.productCode = "E2";
            break;
          case 2:
            this.productCode = "E3";
            break;
          case 3:
            this.productCode = "E4";
            break;
          case 4:
            this.productCode = "E5";
            break;
          case 5:
            this.productCode = "E10";
            break;
          case 6:
            this.productCode = "E20";
            break;
          case 7:
            this.productCode = "E50";
            break;
          case 8:
            this.productCode = "E100";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendSmartCommand) {
        // Smart: six entries map to Y5 through Y200.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "Y5";
            break;
          case 1:
            this.productCode = "Y10";
            break;
          case 2:
            this.productCode = "Y20";
            break;
          case 3:
            this.productCode = "Y50";
            break;
          case 4:
            this.productCode = "Y100";
            break;
          case 5:
            this.productCode = "Y200";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendStarOneCommand) {
        // StarOne: five entries map to O5 through O100.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "O5";
            break;
          case 1:
            this.productCode = "O10";
            break;
          case 2:
            this.productCode = "O20";
            break;
          case 3:
            this.productCode = "O50";
            break;
          case 4:
            this.productCode = "O100";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendAxisCommand) {
        // Axis: six entries map to N5 through N100.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "N5";
            break;
          case 1:
            this.productCode = "N10";
            break;
          case 2:
            this.productCode = "N20";
            break;
          case 3:
            this.productCode = "N25";
            break;
          case 4:
            this.productCode = "N50";
            break;
          case 5:
            this.productCode = "N100";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendFrenCommand) {
        // Fren: seven entries map to R5 through R150.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "R5";
            break;
          case 1:
            this.productCode = "R10";
            break;
          case 2:
            this.productCode = "R20";
            break;
          case 3:
            this.productCode = "R25";
            break;
          case 4:
            this.productCode = "R50";
            break;
          case 5:
            this.productCode = "R100";
            break;
          case 6:
            this.productCode = "R150";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendCeriaCommand) {
        // Ceria: five entries map to C5 through C100.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "C5";
            break;
          case 1:
            this.productCode = "C10";
            break;
          case 2:
            this.productCode = "C20";
            break;
          case 3:
            this.productCode = "C50";
            break;
          case 4:
            this.productCode = "C100";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.sendHepiCommand) {
        // Hepi: seven entries map to H5 through H150.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          switch (this.voucherChoice.getSelectedIndex()) {
          case 0:
            this.productCode = "H5";
            break;
          case 1:
            this.productCode = "H10";
            break;
          case 2:
            this.productCode = "H20";
            break;
          case 3:
            this.productCode = "H25";
            break;
          case 4:
            this.productCode = "H50";
            break;
          case 5:
            this.productCode = "H100";
            break;
          case 6:
            this.productCode = "H150";
          }

          this.request = 
            new StringBuffer().append("I.").append(this.productCode).append(".").append(this.phoneField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }

      }
      else if (c == this.nextCommand) {
        // With loginFlag "1" the full menu opens. Otherwise a state of "1", meaning no counted
        // trial use or no stored record, opens the SMS centre menu first, and any other state goes
        // straight to the trial menu.
        if (this.loginFlag.equals("1")) {
          this.menuState = "list";
          this.display.setCurrent(this.mainMenu);
        }
        else if (this.membershipState.equals("1")) {
          this.menuState = "SmsCenter";
          this.display.setCurrent(this.smsCenterMenu);
        }
        else {
          this.menuState = "listtest";
          this.display.setCurrent(this.testMenu);
        }

      }
      else if (c == this.backCommand) {
        // Back always lands on a menu chosen by loginFlag, never on the screen that was shown
        // before.
        if (this.loginFlag.equals("1")) {
          this.menuState = "list";
          this.display.setCurrent(this.mainMenu);
        }
        else {
          this.menuState = "listtest";
          this.display.setCurrent(this.testMenu);
        }

      }
      else if (c == this.smsCenterBackCommand) {
        // Reached from either menu or an SMS centre sub-list; the state is set so the next
        // selection is handled by the SMS centre branch.
        this.menuState = "SmsCenter";
        this.display.setCurrent(this.smsCenterMenu);
      }
      else if (c == this.backToCodeCommand) {
        // Restores the "listkode" state so a new selection on the voucher list is handled again.
        this.menuState = "listkode";
        this.display.setCurrent(this.voucherMenu);
      }
      else if (c == this.enterPasswordCommand) {
        this.display.setCurrent(this.passwordForm);
      }
      else if (c == this.checkPasswordCommand) {
        // Only checkPasswordCommand on the password form leads here; the entered text is compared
        // as typed, with case and spaces kept.
        String currentPassword = this.passwordField.getString();
        // The master value opens the main menu for this session only, since neither loginFlag nor
        // any record is changed; after a restart the trial menu returns.
        if (currentPassword.equals(this.masterPassword)) {
          this.correctCodeAlert = new Alert(null);
          this.correctCodeAlert.setString("Kode Anda Benar\nBacalah BASMALLAH");
          this.correctCodeAlert.setType(AlertType.INFO);
          this.correctCodeAlert.setTimeout(3000);
          this.display.setCurrent(this.correctCodeAlert, this.mainMenu);
        }
        else if (currentPassword.equals(this.password)) {
          // this.password holds record 1, so a code derived earlier by the payment confirmation
          // matches here and is made permanent by activatePassword.
          activatePassword();
        }
        else {
          // A wrong entry returns to the password form after a 3000 ms alert, with the typed text
          // still in the field.
          this.wrongCodeAlert = new Alert(null);
          this.wrongCodeAlert.setString("Kode Anda Salah \nSilahkan Ulangi lagi ");
          this.wrongCodeAlert.setType(AlertType.INFO);
          this.wrongCodeAlert.setTimeout(3000);
          this.display.setCurrent(this.wrongCodeAlert, this.passwordForm);
        }
      }
      else if (c == this.checkBalanceTestCommand) {
    	  // Reads record 3 fresh so the trial check uses the stored count rather than a value left
    	  // over in the field.
    	  readStateRecord();
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else if (this.membershipState.equals("10")) {
          // Trial period is over: only the payment information is shown
          this.customerInfoForm2 = new Form("Info Customer");
          StringItem customerBaseInfo = new StringItem(null, null);
          customerBaseInfo.setText(this.trialEndText);
          this.customerInfoForm2.append(customerBaseInfo);
          this.customerInfoForm2.addCommand(this.exitCommand);
          this.customerInfoForm2.setCommandListener(this);
          this.display.setCurrent(this.customerInfoForm2);
        }
        else {
          // The store is closed here because the rebuild below deletes it, and a record store that
          // is still open cannot be deleted.
          closeStore();
          this.request = 
            new StringBuffer().append("S.").append(this.pinField.getString()).toString();
          this.pinField.getString();
          if (this.membershipState.equals("1")) {
            this.pendingCode = "S795GFX497TR541";
          }
          else if (this.membershipState.equals("2")) {
            this.pendingCode = "S3657TZX7954492";
          }
          else if (this.membershipState.equals("3")) {
            this.pendingCode = "S429CVB8965WQT3";
          }
          else if (this.membershipState.equals("4")) {
            this.pendingCode = "S734ZXC9675MNB4";
          }
          else if (this.membershipState.equals("5")) {
            this.pendingCode = "S219YUT987FGH65";
          }
          else if (this.membershipState.equals("6")) {
            this.pendingCode = "S638GHJ8762BNM6";
          }
          else if (this.membershipState.equals("7")) {
            this.pendingCode = "S834ASD6543VBN7";
          }
          else if (this.membershipState.equals("8")) {
            this.pendingCode = "S429HJK8976JKL8";
          }
          else if (this.membershipState.equals("9")) {
            this.pendingCode = "S795GFX497TR541";
          }
          // Count one more trial use
          this.counterText = this.membershipState;
          // parseInt needs record 3 to be a decimal string, which every writer here stores.
          // Example: "3" becomes 4 and is saved as "4"; starting from "1", nine counted sends
          // reach "10", after which this branch and quick top-up stop sending.
          this.counter = Integer.parseInt(this.counterText);
          this.counter++;
          this.counterText = String.valueOf(this.counter);
          // The rebuild writes records in ID order 1 to 4, with the login flag written as "0"
          // since this path runs only from the trial menu.
          deleteStore();
          openStore();
          addRecord(this.password);
          addRecord("0");
          addRecord(this.counterText);
          addRecord(this.smsCenterNumber);
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.submitResellerCommand) {
        // Fields are checked in form order, and the first empty one gets its own short alert
        // before anything is sent.
        if (this.nameField.getString().equals("")) {
          Alert resellerNameAlert = new Alert(null);
          resellerNameAlert.setString("Nama Belum diisi\nSilahkan Ulangi.");
          resellerNameAlert.setType(AlertType.INFO);
          resellerNameAlert.setTimeout(3000);
          this.display.setCurrent(resellerNameAlert);
        }
        else if (this.addressField.getString().equals("")) {
          Alert resellerAddressAlert = new Alert(null);
          resellerAddressAlert.setString("Alamat Belum diisi\nSilahkan Ulangi.");
          resellerAddressAlert.setType(AlertType.INFO);
          resellerAddressAlert.setTimeout(3000);
          this.display.setCurrent(resellerAddressAlert);
        }
        else if (this.cityField.getString().equals("")) {
          Alert resellerCityAlert = new Alert(null);
          resellerCityAlert.setString("Kota Belum diisi\nSilahkan Ulangi.");
          resellerCityAlert.setType(AlertType.INFO);
          resellerCityAlert.setTimeout(3000);
          this.display.setCurrent(resellerCityAlert);
        }
        else
        {
          // Redirects this single send to a fixed number; run() restores the chosen SMS centre
          // afterwards.
          this.previousNumber = this.smsCenterNumber;
          this.smsCenterNumber = "081200000001";
          // The reseller ID in the text is the entered name followed by 19, so a name of ABCD
          // gives ABCD19.
          this.request = 
            new StringBuffer().append("Reseller pulsa-center.example, Nama ").append(this.nameField.getString()).append(" Alamat ")
            .append(this.addressField.getString()).append(" Kota ").append(this.cityField.getString()).append(", ID Reseler Anda :")
            .append(this.nameField.getString()).append("19").toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.submitPaymentCommand) {
        // Fields are checked in form order and the first empty one gets its own alert. A non-empty
        // field is not necessarily long enough for the substrings taken further down.
        if (this.nameField.getString().equals("")) {
          Alert nameFieldAlert = new Alert(null);
          nameFieldAlert.setString("Nama Belum diisi\nSilahkan Ulangi.");
          nameFieldAlert.setType(AlertType.INFO);
          nameFieldAlert.setTimeout(3000);
          this.display.setCurrent(nameFieldAlert);
        }
          else if (this.bankField.getString().equals("")) {
            Alert bankFieldAlert = new Alert(null);
            bankFieldAlert.setString("Bank Belum diisi\nSilahkan Ulangi.");
            bankFieldAlert.setType(AlertType.INFO);
            bankFieldAlert.setTimeout(3000);
            this.display.setCurrent(bankFieldAlert);
          }
        else if (this.amountField.getString().equals("")) {
          Alert amountFieldAlert = new Alert(null);
          amountFieldAlert.setString("Jumlah Uang Belum diisi\nSilahkan Ulangi.");
          amountFieldAlert.setType(AlertType.INFO);
          amountFieldAlert.setTimeout(3000);
          this.display.setCurrent(amountFieldAlert);
        }
        else if (this.dateField.getString().equals("")) {
          Alert dateFieldAlert = new Alert(null);
          dateFieldAlert.setString("Tanggal Belum diisi\nSilahkan Ulangi.");
          dateFieldAlert.setType(AlertType.INFO);
          dateFieldAlert.setTimeout(3000);
          this.display.setCurrent(dateFieldAlert);
        }
        else if (this.phoneField.getString().equals("")) {
          Alert phoneFieldAlert = new Alert(null);
          phoneFieldAlert.setString("Waktu Belum diisi\nSilahkan Ulangi.");
          phoneFieldAlert.setType(AlertType.INFO);
          phoneFieldAlert.setTimeout(3000);
          this.display.setCurrent(phoneFieldAlert);
        }
        else
        {
          // Loads the state, login flag and SMS centre records so they carry over into the rebuilt
          // store, then closes the store so it can be deleted.
          readStateRecord();
          readLoginRecord();
          readSenderRecord();
          closeStore();

          // Build the activation code from pieces of the payment data
          this.payerName = this.nameField.getString();
          this.payerName = this.payerName.toUpperCase();
          // Each substring throws StringIndexOutOfBoundsException on short input, and nothing here
          // catches it: the name needs four characters, the bank three, the time four, the date
          // two, and the amount plus 241 must have five digits.
          this.payerName = this.payerName.substring(0, 2);

          this.payerCode = this.nameField.getString();
          this.payerCode = this.payerCode.toUpperCase();
          // payerCode takes the third and fourth characters of the upper-cased name, payerName the
          // first two.
          this.payerCode = this.payerCode.substring(2, 4);

          this.bankCode = this.bankField.getString();
          this.bankCode = this.bankCode.toUpperCase();
          // bankCode takes the second and third characters of the upper-cased bank, bankPrefix the
          // first two.
          this.bankCode = this.bankCode.substring(1, 3);

          this.bankPrefix = this.bankField.getString();
          this.bankPrefix = this.bankPrefix.toUpperCase();
          this.bankPrefix = this.bankPrefix.substring(0, 2);

          this.timeCode = this.phoneField.getString();
          // From the hhmm time, timeCode is the two minute digits and voucherLetter the second
          // hour digit.
          this.timeCode = this.timeCode.substring(2, 4);

          this.voucherLetter = this.phoneField.getString();
          this.voucherLetter = this.voucherLetter.substring(1, 2);

          this.amountCode = this.amountField.getString();
          // Example: an amount of 20750 plus 241 is 20991, and characters 2 to 4 give 991. Amounts
          // below 9759 give fewer than five digits and the substring fails.
          this.counter = Integer.parseInt(this.amountCode);
          this.counter += 241;
          this.amountCode = String.valueOf(this.counter);
          this.amountCode = this.amountCode.substring(2, 5);

          this.dateCode = this.dateField.getString();
          // Only the first two characters of the date, the day, are used.
          this.dateCode = this.dateCode.substring(0, 2);

          this.unusedText = (this.timeCode + this.dateCode);
          // Minutes and day are joined and read as a number: time 0930 and a date starting 07 give
          // 3007, and adding 1423 gives 4430.
          this.counter = Integer.parseInt(this.unusedText);
          this.counter += 1423;
          this.unusedText = String.valueOf(this.counter);

          // Example with name Abcd Ef, bank bca, amount 20750, time 0930 and a date starting 07:
          // BC + CD + 991 + 9 + AB + CA + 4430 gives BCCD9919ABCA4430.
          this.pendingCode = (this.bankPrefix + this.payerCode + this.amountCode + this.voucherLetter + this.payerName + this.bankCode + this.unusedText);

          // Spaces and dots taken from the name or bank become S and D; for example a name Ab C.
          // yields " C" as payerCode, which turns into SC.
          this.pendingCode = this.pendingCode.replace(' ', 'S');
          this.pendingCode = this.pendingCode.replace('.', 'D');

          // Rebuilds the store with the new code as record 1 and the login flag "0", keeping the
          // state count unchanged.
          this.counterText = this.membershipState;
          deleteStore();
          openStore();
          addRecord(this.pendingCode);
          addRecord("0");
          addRecord(this.counterText);
          addRecord(this.smsCenterNumber);
          // Reading record 1 back puts the new code into this.password, which the message below
          // includes and which checkPasswordCommand later compares against.
          readPasswordRecord();
          this.previousNumber = this.smsCenterNumber;
          // This confirmation goes to a fixed number; run() restores the chosen SMS centre once it
          // has been sent.
          this.smsCenterNumber = "081200000001";
          this.request = 
            new StringBuffer().append("Konf. eSDC ").append(this.version).append(", Terima kasih atas pembayaran Sdr. ")
            .append(this.nameField.getString()).append(" di Bank ").append(this.bankField.getString()).append(" Rp. ")
            .append(this.amountField.getString()).append(",- Tgl. ").append(this.dateField.getString()).append(" pk.")
            .append(this.phoneField.getString()).append(" Password Anda : ").append(this.password).append(" Res. ")
            .append(this.resellerIdField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();                          
        }
      }
      else if (c == this.sendTopupCommand) {
        // Sends the hand-typed voucher code as I.voucher.phone.PIN, the same layout as the
        // operator forms use with their mapped codes.
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          this.request = 
            new StringBuffer().append("I.").append(this.voucherField.getString()).append(".").append(this.phoneField.getString())
            .append(".").append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.sendQuickTopupCommand) {
    	  // Same trial logic as the trial balance check: the two actions share one counter in
    	  // record 3.
    	  readStateRecord();
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else if (this.membershipState.equals("10")) {
          // Trial period is over: only the payment information is shown
          this.customerInfoForm2 = new Form("Info Customer");
          StringItem customerBaseInfo = new StringItem(null, null);
          customerBaseInfo.setText(this.trialEndText);
          this.customerInfoForm2.append(customerBaseInfo);
          this.customerInfoForm2.addCommand(this.exitCommand);
          this.customerInfoForm2.setCommandListener(this);
          this.display.setCurrent(this.customerInfoForm2);
        }
        else {
          // Closed here for the same reason as in the balance branch: the rebuild below deletes
          // the store.
          closeStore();
          this.request = 
            new StringBuffer().append("I.").append(this.voucherField.getString()).append(".").append(this.phoneField.getString())
            .append(".").append(this.pinField.getString()).toString();
          this.pinField.getString();
          if (this.membershipState.equals("1")) {
            this.pendingCode = "S795GFX497TR541";
          }
          else if (this.membershipState.equals("2")) {
            this.pendingCode = "S3657TZX7954492";
          }
          else if (this.membershipState.equals("3")) {
            this.pendingCode = "S349CVB8965WQT3";
          }
          else if (this.membershipState.equals("4")) {
            this.pendingCode = "S798ZXC9675MNB4";
          }
          else if (this.membershipState.equals("5")) {
            this.pendingCode = "S428YUT987FGH65";
          }
          else if (this.membershipState.equals("6")) {
            this.pendingCode = "S397GHJ8762BNM6";
          }
          else if (this.membershipState.equals("7")) {
            this.pendingCode = "S589ASD6543VBN7";
          }
          else if (this.membershipState.equals("8")) {
            this.pendingCode = "S243HJK8976JKL8";
          }
          else if (this.membershipState.equals("9")) {
            this.pendingCode = "S795GFX497TR541";
          }
          // Count one more trial use
          this.counterText = this.membershipState;
          this.counter = Integer.parseInt(this.counterText);
          this.counter++;
          this.counterText = String.valueOf(this.counter);
          deleteStore();
          openStore();
          addRecord(this.password);
          addRecord("0");
          addRecord(this.counterText);
          addRecord(this.smsCenterNumber);
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.sendMultiTopupCommand) {
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          this.request = 
            new StringBuffer().append("I.").append(this.voucherField.getString()).append(".").append(this.phoneField.getString())
            .append(".").append(this.pinField.getString()).append(",").append("I.").append(this.voucherField2.getString()).append(".")
            .append(this.phoneField2.getString()).append(".").append(this.pinField.getString()).append(",").append("I.")
            .append(this.voucherField3.getString()).append(".").append(this.phoneField3.getString()).append(".").append(this.pinField.getString())
            .toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.sendMultiTransactionCommand) {
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          // Produces I.voucher.phone.PIN, then H.prefix.PIN, then L.from.to.PIN, joined by commas,
          // reading the date fields kept in voucherField3 and phoneField3.
          this.request = 
            new StringBuffer().append("I.").append(this.voucherField.getString()).append(".").append(this.phoneField.getString())
            .append(".").append(this.pinField.getString()).append(",").append("H.").append(this.voucherField2.getString()).append(".")
            .append(this.pinField.getString()).append(",").append("L.").append(this.voucherField3.getString()).append(".")
            .append(this.phoneField3.getString()).append(".").append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.sendRecapCommand) {
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          // Recap request in the form L.from.to.PIN.
          this.request = 
            new StringBuffer().append("L.").append(this.fromDateField.getString()).append(".").append(this.toDateField.getString())
            .append(".").append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.checkBalanceCommand) {
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          // Balance request S.PIN from the main menu; unlike the trial version it neither counts
          // nor touches the store.
          this.request = 
            new StringBuffer().append("S.").append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.sendComplaintCommand) {
        // No PIN check here; the message goes to a fixed number through the redirect that run()
        // ends.
        this.previousNumber = this.smsCenterNumber;
        this.smsCenterNumber = "081910003737";
        this.request = 
          new StringBuffer().append(this.agentIdField.getString()).append(".").append(this.nameField.getString()).append(".")
          .append(this.messageField.getString()).toString();
        this.worker = new Thread(this);
        this.worker.start();
      }
      else if (c == this.sendDataChangeCommand) {
        // Same redirect as the complaint, with the old and new values joined by fixed words.
        this.previousNumber = this.smsCenterNumber;
        this.smsCenterNumber = "081910003737";
        this.request = 
          new StringBuffer().append(this.agentIdField.getString()).append(".").append(this.nameField.getString()).append(".Perubahan ")
          .append(this.phoneField.getString()).append(" Menjadi ").append(this.phoneField2.getString()).toString();
        this.worker = new Thread(this);
        this.worker.start();
      }
      else if (c == this.sendDepositConfirmCommand) {
        this.previousNumber = this.smsCenterNumber;
        // Deposit confirmations go to a different fixed number and end with .Reload.
        this.smsCenterNumber = "081910003838";
        this.request = 
          new StringBuffer().append(this.agentIdField.getString()).append(".").append(this.nameField.getString()).append(".")
          .append(this.nominalField.getString()).append(".").append(this.bankField.getString()).append(".").append(this.dateField.getString())
          .append(".Reload").toString();
        this.worker = new Thread(this);
        this.worker.start();
      }
      else if (c == this.checkBasePriceCommand) {
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          // Base price request in the form H.prefix.PIN.
          this.request = 
            new StringBuffer().append("H.").append(this.voucherField.getString()).append(".").append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.sendRegistrationCommand) {
        this.previousNumber = this.smsCenterNumber;
        // Registration fields are separated by # rather than dots, and the message also goes to a
        // fixed number.
        this.smsCenterNumber = "081910003737";
        this.request = 
          new StringBuffer().append("DAFTAR ").append(this.agentTypeField.getString()).append("#").append(this.nameField.getString())
          .append("#").append(this.addressField.getString()).append("#").append(this.phoneField.getString()).toString();
        this.worker = new Thread(this);
        this.worker.start();
      }
      else if (c == this.sendDownlineCommand) {
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          // Downline request: D.phone.PIN.name.difference.
          this.request = 
            new StringBuffer().append("D.").append(this.phoneField.getString()).append(".").append(this.pinField.getString())
            .append(".").append(this.nameField.getString()).append(".").append(this.discountField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.sendBalanceTransferCommand) {
        if (this.pinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else {
          // Transfer request: T.amount.phone.PIN, with the amount before the number.
          this.request = 
            new StringBuffer().append("T.").append(this.nominalField.getString()).append(".").append(this.agentIdField.getString()).append(".")
            .append(this.pinField.getString()).toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
      }
      else if (c == this.changePinCommand) {
        // Only the old PIN is tested for emptiness; two equal new entries, including two empty
        // ones, pass to the send, while any difference shows the mismatch alert.
        if (this.oldPinField.getString().equals("")) {
          this.display.setCurrent(this.emptyPinAlert);
        }
        else if (this.pinField.getString().equals(this.newPinAgainField.getString())) {
          this.request = 
            new StringBuffer().append("G.").append(this.pinField.getString()).append(".").append(this.oldPinField.getString())
            .toString();
          this.worker = new Thread(this);
          this.worker.start();
        }
        else {
          this.display.setCurrent(this.pinMismatchAlert);
        }
      }
    }

  /**
   * The second argument creates the store when it does not exist; any failure is only logged.
   */
  private void openStore()
  {
    try
    {
      this.recordStore = RecordStore.openRecordStore("dbSDC20", true);
    }
    catch (Exception ex)
    {
      logError(ex.toString());
    }
  }

  /**
   * Failures, including a store that was never opened, are logged and otherwise ignored.
   */
  private void closeStore()
  {
    try {
      this.recordStore.closeRecordStore();
    }
    catch (Exception ex) {
      logError(ex.toString());
    }
  }

  /**
   * listRecordStores returns null when this suite owns no store, and deletion is then skipped;
   * otherwise the named store is deleted, which requires it to be closed.
   */
  private void deleteStore()
  {
    if (RecordStore.listRecordStores() != null)
      try {
        RecordStore.deleteRecordStore("dbSDC20");
      }
      catch (Exception ex) {
        logError(ex.toString());
      }
  }

  /**
   * Each call appends one record whose ID is one more than the previous, so four calls on a
   * freshly created store yield IDs 1 to 4. getBytes uses the platform default encoding, the same
   * one the readers decode with.
   */
  private void addRecord(String value)
  {
    byte[] messages = value.getBytes();
    try {
      this.recordStore.addRecord(messages, 0, messages.length);
    }
    catch (Exception ex) {
      logError(ex.toString());
    }
  }

  /**
   * All store failures pass through here to the error stream with a fixed prefix.
   */
  private static void logError(String msg)
  {
    System.err.println(new StringBuffer().append("Msg: ").append(msg).toString());
  }

  /**
   * The buffer is sized from the record first. If the store is closed or missing, or record 1 does
   * not exist, the exception is logged and password keeps its current value.
   */
  private void readPasswordRecord()
  {
    try
    {
      byte[] passwordRecord = new byte[this.recordStore.getRecordSize(1)];
      int len = this.recordStore.getRecord(1, passwordRecord, 0);
      this.password = new String(passwordRecord, 0, len);
    }
    catch (Exception ex)
    {
      logError(ex.toString());
    }
  }

  /**
   * Record 4 is the SMS centre number; on failure smsCenterNumber keeps its current value.
   */
  private void readSenderRecord()
  {
    try
    {
      byte[] sourceRecord = new byte[this.recordStore.getRecordSize(4)];
      int len = this.recordStore.getRecord(4, sourceRecord, 0);
      this.smsCenterNumber = new String(sourceRecord, 0, len);
    }
    catch (Exception ex)
    {
      logError(ex.toString());
    }
  }

  /**
   * Record 2 is the login flag; the value read is also printed to standard output.
   */
  private void readLoginRecord()
  {
    try
    {
      byte[] receiver = new byte[this.recordStore.getRecordSize(2)];
      int len = this.recordStore.getRecord(2, receiver, 0);
      this.loginFlag = new String(receiver, 0, len);
      System.out.println(new StringBuffer().append("Record 2: ").append(this.loginFlag).toString());
    }
    catch (Exception ex)
    {
      logError(ex.toString());
    }
  }

  /**
   * Record 3 is the trial state; several branches call this just before deciding on the trial
   * limit so they see the stored count.
   */
  private void readStateRecord()
  {
    try
    {
      byte[] stateRecord = new byte[this.recordStore.getRecordSize(3)];
      int len = this.recordStore.getRecord(3, stateRecord, 0);
      this.membershipState = new String(stateRecord, 0, len);
      System.out.println(new StringBuffer().append("Record 3: ").append(this.membershipState).toString());
    }
    catch (Exception ex)
    {
      logError(ex.toString());
    }
  }

  /**
   * The success alert is queued first, leading to the notice form; the store is then rewritten on
   * this same event thread with the current code, login flag "1" and the current state.
   */
  private void activatePassword()
  {
    this.correctCodeAlert = new Alert(null);
    this.correctCodeAlert.setString("Kode Anda Benar Sekali\nBacalah BASMALLAH");
    this.correctCodeAlert.setType(AlertType.INFO);
    this.correctCodeAlert.setTimeout(3000);
    this.display.setCurrent(this.correctCodeAlert, this.noticeForm);
    // Record 1 is read again so the code written back is the stored one, not whatever is in the
    // field.
    readPasswordRecord();
    this.pendingCode = this.password;
    readStateRecord();
    this.counterText = this.membershipState;
    // Closed before the delete, since an open record store cannot be deleted.
    closeStore();
    deleteStore();
    openStore();
    addRecord(this.pendingCode);
    addRecord("1");
    addRecord(this.counterText);
    addRecord(this.smsCenterNumber);
    // Reading record 2 back sets loginFlag to "1" for this session, so Next, Back and later alerts
    // lead to the full menu.
    readLoginRecord();
  }

  /**
   * Shared by the trial menu entries that are locked; each shows the same InfoCustomer2 text, or
   * an error line when it cannot be read.
   */
  private void showCustomerInfo2()
  {
    this.customerText = readCustomerInfo2();
    if (this.customerText != null) {
      this.resultItem = new StringItem("", this.customerText);
    }
    else {
      this.resultItem = new StringItem("Error", "File InfoCustomer2.txt Tidak Ditemukan");
    }
    Form simpleForm = new Form("Info Customer");
    simpleForm.append(this.resultItem);
    simpleForm.addCommand(this.backCommand);
    simpleForm.setCommandListener(this);
    this.display.setCurrent(simpleForm);
  }

  /**
   * The name is relative, so Class.getResourceAsStream resolves it against this class's package,
   * which is the default package, meaning the JAR root. A missing resource gives a null stream;
   * the read then throws, the catch swallows it and null is returned. Bytes become chars one by
   * one, so only single-byte text reads correctly.
   */
  private String readCustomerInfo2()
  {
    InputStream is = getClass().getResourceAsStream("InfoCustomer2.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for InfoDeposit.txt, used by both menus' deposit information entries.
   */
  private String readDepositInfo()
  {
    InputStream is = getClass().getResourceAsStream("InfoDeposit.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for InfoCustomer.txt, used by the trial menu's customer information
   * entry.
   */
  private String readCustomerInfo()
  {
    InputStream is = getClass().getResourceAsStream("InfoCustomer.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeSimpati.txt; a null result means the resource is missing or
   * unreadable.
   */
  private String readSimpatiCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeSimpati.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeAs.txt.
   */
  private String readAsCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeAs.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeMentari.txt.
   */
  private String readMentariCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeMentari.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeIM3.txt.
   */
  private String readIm3Codes()
  {
    InputStream is = getClass().getResourceAsStream("KodeIM3.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeXL.txt.
   */
  private String readXlCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeXL.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for Kode3.txt.
   */
  private String readThreeCodes()
  {
    InputStream is = getClass().getResourceAsStream("Kode3.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeFlexi.txt.
   */
  private String readFlexiCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeFlexi.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeEsia.txt.
   */
  private String readEsiaCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeEsia.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeSmart.txt.
   */
  private String readSmartCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeSmart.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeStarOne.txt.
   */
  private String readStarOneCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeStarOne.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeAxis.txt.
   */
  private String readAxisCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeAxis.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeFren.txt.
   */
  private String readFrenCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeFren.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeCeria.txt.
   */
  private String readCeriaCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeCeria.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Same loading pattern for KodeHepi.txt.
   */
  private String readHepiCodes()
  {
    InputStream is = getClass().getResourceAsStream("KodeHepi.txt");
    try {
      StringBuffer fileText = new StringBuffer();
      int ch;
      while ((ch = is.read()) != -1) {
        fileText.append((char)ch);
      }
      is.close();
      return fileText.toString();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Writes all four fields back in ID order after closing and deleting the store; used after an
   * SMS centre choice so the new number, along with the current code, flag and state, persists.
   */
  private void saveSettings()
  {
    closeStore();
    deleteStore();
    openStore();
    addRecord(this.password);
    addRecord(this.loginFlag);
    addRecord(this.membershipState);
    addRecord(this.smsCenterNumber);
  }

  /**
   * Confirms the stored number, then leads to the menu matching loginFlag and sets menuState to
   * match it.
   */
  private void showSmsCenterAlert()
  {
    Alert smsCenterAlert = new Alert(null);
    smsCenterAlert.setString(new StringBuffer().append(" No SMS Center ").append(this.smsCenterNumber).toString());
    smsCenterAlert.setType(AlertType.INFO);
    smsCenterAlert.setTimeout(3000);
    if (this.loginFlag.equals("1")) {
      this.menuState = "list";
      this.display.setCurrent(smsCenterAlert, this.mainMenu);
    }
    else {
      this.menuState = "listtest";
      this.display.setCurrent(smsCenterAlert, this.testMenu);
    }
  }

  public void run() {
    MessageConnection conn = null;
    // The address is built once, so the message and the alert both use the number that was current
    // when the thread began.
    String msgAddress = new StringBuffer().append("sms://").append(this.smsCenterNumber).toString();
    try {
      conn = (MessageConnection)Connector.open(msgAddress);
      TextMessage txtMsg = (TextMessage)conn.newMessage(MessageConnection.TEXT_MESSAGE);
      txtMsg.setAddress(msgAddress);
      txtMsg.setPayloadText(this.request);
      conn.send(txtMsg);
      this.sentAlert = new Alert(null);
      this.sentAlert.setString(new StringBuffer().append("Sukses! Terkirim ke nomor ").append(msgAddress.substring(6)).toString());
      this.sentAlert.setType(AlertType.INFO);
      this.sentAlert.setTimeout(3000);
      // After a success the display returns to the menu matching loginFlag, and menuState is set
      // to match it.
      if (this.loginFlag.equals("1")) {
        this.menuState = "list";
        this.display.setCurrent(this.sentAlert, this.mainMenu);
      }
      else {
        this.menuState = "listtest";
        this.display.setCurrent(this.sentAlert, this.testMenu);
      }
    } catch (IOException ex) {
      ex.printStackTrace();
      // Only IOException is handled here; an alert with no next screen returns to whatever was
      // showing before it.
      Alert failedAlert = new Alert(null);
      failedAlert.setString(new StringBuffer().append("Gagal! Tidak terkirim ke nomor ").append(msgAddress.substring(6)).toString());
      failedAlert.setType(AlertType.ERROR);
      failedAlert.setTimeout(3000);
      this.display.setCurrent(failedAlert);
    } finally {
      // Restores the SMS centre parked by a redirecting branch and empties the marker; when
      // nothing was redirected the number is left as it is.
      if (this.previousNumber == "") {
        this.previousNumber = "";
      }
      else {
        this.smsCenterNumber = this.previousNumber;
        this.previousNumber = "";
      }
    }
    // Runs after the finally block, and only when the connection was actually opened.
    if (conn != null)
      try {
        conn.close();
      } catch (IOException ex) {
        ex.printStackTrace();
      }
  }

  // Accessors for the image shared with LogoCanvas
  static Image setPicture(eSDC midlet, Image image)
  {
    // Stores the image on the given instance and hands the same image back, so a caller can assign
    // and use it in one expression.
    midlet.currentImage = image;
    return image;
  }

  static Image getPicture(eSDC midlet)
  {
    // Null until setPicture has run for this instance.
    return midlet.currentImage;
  }
}
